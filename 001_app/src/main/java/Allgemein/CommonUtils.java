/*
 * Provides two static helpers: opening a URL in the system browser through java.awt.Desktop, and
 * checking a hyphen-separated license key. The key check maps letters to hex digits and takes four
 * characters from fixed places as a seed. It hashes the seed with MD2, MD5 and SHA-1 through
 * digestHex and rebuilds an expected key from chosen characters of the joined digests. The key is
 * valid only when the mapped input equals that rebuilt key.
 */
package Allgemein;

import java.awt.Desktop;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CommonUtils {
   
    /**
     * Failures are only printed to standard output and never reach the caller. When there is no
     * desktop, or it has no BROWSE action, the method does nothing.
     */
    public static void openInBrowser(URL url) {
    	//desktop versuchen und link aufrufen
        try {
            URI uri = url.toURI();
            // isDesktopSupported is checked first because getDesktop throws on platforms without
            // desktop support.
            Desktop desktop = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;
            if (desktop != null && desktop.isSupported(Desktop.Action.BROWSE)) {
            	try {
	               System.out.println("URI: "+uri.toString());
	               desktop.browse(uri);
            	}
            	catch (Exception e1) {
            		System.out.println(e1.toString());
            	}
            }
        }
        catch (URISyntaxException e) {
           System.out.println(e.toString());
        }
	}
   
   /**
    * Hashes the string's bytes, in the platform default charset, and returns lowercase hex with
    * two characters per byte, so MD2 and MD5 give 32 characters and SHA-1 gives 40.
    */
   private static String digestHex(String secret, String algorithm) throws NoSuchAlgorithmException {
      String digest = "";
      byte[] input = secret.getBytes();
      MessageDigest md = MessageDigest.getInstance(algorithm);
      md.update(input);
      byte[] output = md.digest();
      for (int j = 0; j < output.length; j++) {
         // Masking turns the signed byte into 0..255, so byte -1 prints as ff; the padding below
         // keeps a value such as 10 as 0a.
         int current = output[j] & 0xff;
         if (Integer.toHexString(current).length() == 1) {
            digest += "0";
         }
         digest += Integer.toHexString(current);
      }
      return digest;
   }
   
   /**
    * A NoSuchAlgorithmException gives false. A null key, fewer than five hyphen groups, or groups
    * too short for the picked indices throw unchecked exceptions that are not caught here.
    */
   public static boolean isValidKey(String user) {
   	  try {
         String s = "";
         // Each listed letter becomes one hex digit. Other characters, including the hyphens, stay
         // as they are, so the comparison below is against the mapped form.
         s = user.replace('K', '0');
         s = s.replace('M', '1');
         s = s.replace('P', '2');
         s = s.replace('A', '3');
         s = s.replace('V', '4');
         s = s.replace('C', '5');
         s = s.replace('S', '6');
         s = s.replace('Q', '7');
         s = s.replace('L', '8');
         s = s.replace('J', '9');
         s = s.replace('X', 'a');
         s = s.replace('U', 'b');
         s = s.replace('Y', 'c');
         s = s.replace('T', 'd');
         s = s.replace('F', 'e');
         s = s.replace('R', 'f');
   
         String[] seperatedUsername = s.split("-");
         // The seed is group 4 index 3, group 1 index 1, group 4 index 1 and group 0 index 3, so
         // groups 0, 1 and 4 need at least 4, 2 and 4 characters.
         String username = new StringBuilder().append(seperatedUsername[4].charAt(3)).append(
                  seperatedUsername[1].charAt(1)).append(seperatedUsername[4].charAt(1)).append(
                  seperatedUsername[0].charAt(3)).toString();
   
         // 32 + 32 + 40 gives 104 hex characters, so every index used below, at most 102, is in
         // range.
         String cryptUser = digestHex(username, "MD2") + digestHex(username, "MD5") + digestHex(
                  username, "SHA1");
         // Builds five groups of 5, 4, 5, 4 and 5 characters. The seed characters land at exactly
         // the positions they were read from, so changing either the picks above or this layout
         // makes every existing key fail.
         String licences = new StringBuilder().append(cryptUser.charAt(32)).append(
                  cryptUser.charAt(76)).append(cryptUser.charAt(73)).append(username.charAt(3))
                  .append(cryptUser.charAt(91)).append("-")
                  .append(cryptUser.charAt(100)).append(username.charAt(1)).append(
                           cryptUser.charAt(50)).append(cryptUser.charAt(72)).append("-")
                  .append(cryptUser.charAt(2)).append(cryptUser.charAt(18)).append(
                           cryptUser.charAt(65)).append(cryptUser.charAt(98)).append(
                           cryptUser.charAt(102)).append("-")
                  .append(cryptUser.charAt(47)).append(cryptUser.charAt(15)).append(
                           cryptUser.charAt(97)).append(cryptUser.charAt(85)).append("-")
                  .append(cryptUser.charAt(27)).append(username.charAt(2)).append(
                           cryptUser.charAt(53)).append(username.charAt(0)).append(
                           cryptUser.charAt(99)).toString();
   
         if (!s
                  .equals(licences)) {
            return false;
         }
         return true;
      }
      catch (NoSuchAlgorithmException e) {
         return false;
      }
   }
   
}
