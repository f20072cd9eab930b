/*
 * Immutable grid square; both coordinates are final and set once by the constructor.
 */
package brasavo;

/**
 * Yksi pelikentän ruutu.
 */
public class Pala {
    private final int x;
    private final int y;
    
    public Pala(int x, int y) {
        this.x = x;
        this.y = y;
    }
    
    public int getX() {
        return x;
    }
    
    public int getY() {
        return y;
    }
}
