/*
 * Declares the five constants of an enum in a fixed order.
 */
package Allgemein;

public enum BearbeitungsStatus {
   NEU, UNBEARBEITET, BEARBEITET, RICHTIG_BEANTWORTET, FALSCH_BEANTWORTET
}
