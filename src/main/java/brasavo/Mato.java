/*
 * Tracks the worm as a list of cells with the head last, plus a target length that the list grows
 * toward as the head moves.
 */
package brasavo;

import java.util.ArrayList;

public class Mato {
    private Pala paanSijainti;
    private Suunta suunta;
    private int pituus;
    private final ArrayList<Pala> sijainnit;
    
    public Mato() {
        sijainnit = new ArrayList<>(); 
        // Starts as one piece at (1,1) heading right with target 3, so the first two moves add
        // pieces without dropping any.
        paanSijainti = new Pala(1, 1);
        sijainnit.add(paanSijainti);
        suunta = Suunta.OIKEA;
        pituus = 3;
    }
    
    public int getX() {
        return paanSijainti.getX();
    }
    
    public int getY() {
        return paanSijainti.getY();
    }
    
    /**
     * Pidentää matoa yksikköä! :)
     */
    public void kasva() {
        pituus++;
    }
    
    public int getPituus() {
        return pituus;
    }
    
    /**
     * Siirtää päätä annettuun suuntaan ja pudottaa hännän pään, jos mato on
     * pituuttaan pidempi.
     *
     * @param suunta
     */
    public void liiku(Suunta suunta) {
        paanSijainti = suunta.liiku(paanSijainti);
        sijainnit.add(paanSijainti);
        // The tail drops only once the list exceeds the target, so after kasva the body gets
        // longer on the next move.
        if(sijainnit.size() > pituus) {
            sijainnit.remove(0);
        }
        this.suunta = suunta;
    }
    
    public int getAskeleet() {
        return sijainnit.size();
    }
    
    public ArrayList<Pala> getPalat() {
        // Returns the live list, not a copy.
        return sijainnit;
    }
    
    public Suunta getSuunta() {
        return suunta;
    }
}
