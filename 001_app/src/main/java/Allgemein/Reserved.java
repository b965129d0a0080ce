/*
 * Declares an empty final class with no members.
 */
package Allgemein;

public final class Reserved { }
