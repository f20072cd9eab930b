/*
 * Declares an empty class with no fields or methods.
 */
package brasavo;

public class Pelitilanne {
}
