/*
 * Holds the int constants 1 to 3 and a private array of them.
 */
package Allgemein;

public final class Level {

   public static final int LEVEL_1 = 1;
   public static final int LEVEL_2 = 2;
   public static final int LEVEL_3 = 3;
   private static final int[] VALUES = { LEVEL_1, LEVEL_2, LEVEL_3 };
}
