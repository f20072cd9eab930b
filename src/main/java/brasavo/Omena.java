/*
 * Marks an apple cell and adds nothing to Pala's x and y.
 */
package brasavo;

public class Omena extends Pala {
    
    public Omena(int x, int y) {
        super(x, y);
    }
    
}
