/*
 * Holds the state of a snake game on a 15 by 15 grid: one worm, a list of apples and a collision
 * flag. Callers move the worm with liiku, then call peliLoppu or tarkistaSyomiset. That step eats
 * apples under the head, respawns one when none remain, and flags wall or self hits. annaAlusta
 * and the coordinate getters expose the board, and the drawing panel reads the protected getters
 * directly.
 */
package brasavo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Brasavo {
    
    /**
     * The constructor adds one apple and tarkistaSyomiset refills the list whenever it empties, so
     * omenaX and omenaY can read index 0.
     */
    private final List<Omena> omenat;
    private final Mato mato = new Mato();
    private final int leveys;
    private final int korkeus;

    /**
     * Set once a wall or self hit is found and never cleared, so a finished game stays over.
     */
    private boolean matoTormannyt;

    public Brasavo() {
        leveys = 15;
        korkeus = 15;
        omenat = new ArrayList<>();
        arvoOmena();
    }
    
    public int leveys() { return leveys; }
    
    public int korkeus() { return korkeus; }
    
    protected Mato getMato() { return mato; }
    
    protected List<Omena> getOmenat() { return omenat; }  
    
    /**
     * Arpoo uuden omenan reunoista irti olevaan ruutuun, jossa mato ei ole.
     */
    protected final void arvoOmena() {
        Random random = new Random();
        
        int omenaX;
        int omenaY;
        boolean osui;
        
        // Cells are drawn from 2 to size minus 3 on each axis, keeping apples two cells from every
        // edge; with size 15, nextInt(11)+2 gives 2..12. Draws repeat until the cell matches no
        // worm piece, head included.
        do {
            omenaX = random.nextInt(leveys - 4) + 2;
            omenaY = random.nextInt(korkeus - 4) + 2;
            osui = false;
            
            for (Pala pala : mato.getPalat()) {
                if (pala.getX() == omenaX && pala.getY() == omenaY) {
                    osui = true;
                    break;
                }
            }
        } while (osui);
        
        omenat.add(new Omena(omenaX , omenaY));
    }
    
    /**
     * Syöttää madolle sen pään kohdalla olevat omenat ja tarkistaa
     * törmäykset reunoihin ja madon omaan ruumiiseen.
     */
    protected void tarkistaSyomiset() {
        // Eaten apples are removed after the loop, since removing inside a for-each over the same
        // list would throw ConcurrentModificationException. Each apple under the head raises the
        // worm's target length by one.
        List<Omena> syodyt = new ArrayList<>();    
        for (Omena omena : getOmenat()) {
            if (mato.getX() == omena.getX() && mato.getY() == omena.getY()) {
                syodyt.add(omena);
                mato.kasva();
            }
        }
        getOmenat().removeAll(syodyt);
        // The new apple avoids every worm piece, so a second call at the same position cannot eat
        // again.
        if(getOmenat().isEmpty())
            arvoOmena();
        if(mato.getX() >= leveys() || mato.getX() < 0)
            matoTormannyt = true;
        if(mato.getY() >= korkeus() || mato.getY() < 0)
            matoTormannyt = true;
        // The last piece is the head itself, so it is skipped by identity; any other piece on the
        // head's cell is a self hit.
        for (Pala pala : mato.getPalat()) {
            if (pala != mato.getPalat().get(mato.getPalat().size() - 1)) {
                if (pala.getX() == mato.getX() && pala.getY() == mato.getY()) {
                    matoTormannyt = true;
                    break;
                }
            }
        }
    }
    
    protected boolean tormatty() { return matoTormannyt; }
    
    protected boolean oliVoitto() {
        // Length starts at 3 and grows by one per apple, so winning takes 78 apples to reach 81.
        return mato.getPituus() > 80;
    }
    
    protected boolean onJumissa() { return jumi(); }
    
    /**
     * Palauttaa madon palat päätä lukuun ottamatta peräkkäisinä x,y-pareina.
     *
     * @return
     */
    private ArrayList<Integer> madonHanta() {
        ArrayList<Integer> hanta = new ArrayList<>();
        // Works on a copy of the piece list and leaves out the last entry, the head, so the result
        // holds 2*(pieces-1) numbers.
        ArrayList<Pala> sijaintiKopio = new ArrayList<>(mato.getPalat());
        for(Pala pala: sijaintiKopio) {
            if(pala == sijaintiKopio.get(sijaintiKopio.size() - 1))
                continue;
            hanta.add(pala.getX());
            hanta.add(pala.getY());
        }
        return hanta;
    }
    
    private boolean jumi() {
        int matoX = mato.getX();
        int matoY = mato.getY();
        ArrayList<Integer> hanta = madonHanta();    
        // Stuck means every neighbour of the head is blocked, either by the board edge or by a
        // tail piece.
        return !tilaaAlhaalla(matoX,matoY,hanta) && !tilaaYlhaalla(matoX,matoY,hanta) &&
               !tilaaVasemmalla(matoX,matoY,hanta) && !tilaaOikealla(matoX,matoY,hanta);
    }
    
    private boolean tilaaOikealla(int matoX, int matoY, ArrayList<Integer> hanta) {
        // The head in the last column has nothing to its right. The loop reads the flat list in
        // pairs, with index i-1 as x and i as y.
        if(matoX >= leveys - 1)
            return false;
        for(int yIndeksi = 1; yIndeksi < hanta.size(); yIndeksi += 2) {
            int sijaintiX = hanta.get(yIndeksi - 1);
            int sijaintiY = hanta.get(yIndeksi);
            if(sijaintiY == matoY && sijaintiX == matoX + 1)
                return false;
        }
        return true;
    }
    
    private boolean tilaaVasemmalla(int matoX, int matoY, ArrayList<Integer> hanta) {
        if(matoX <= 0)
            return false;
        for(int yIndeksi = 1; yIndeksi < hanta.size(); yIndeksi += 2) {
            int sijaintiX = hanta.get(yIndeksi - 1);
            int sijaintiY = hanta.get(yIndeksi);
            if(sijaintiY == matoY && sijaintiX == matoX - 1)
                return false;
        }
        return true;
    }
    
    private boolean tilaaYlhaalla(int matoX, int matoY, ArrayList<Integer> hanta) {
        if(matoY >= korkeus - 1)
            return false;
        for(int yIndeksi = 1; yIndeksi < hanta.size(); yIndeksi += 2) {
            int sijaintiX = hanta.get(yIndeksi - 1);
            int sijaintiY = hanta.get(yIndeksi);
            if(sijaintiX == matoX && sijaintiY == matoY + 1)
                return false;
        }
        return true;
    }
    
    private boolean tilaaAlhaalla(int matoX, int matoY, ArrayList<Integer> hanta) {
        if(matoY <= 0)
            return false;
        for(int yIndeksi = 1; yIndeksi < hanta.size(); yIndeksi += 2) {
            int sijaintiX = hanta.get(yIndeksi - 1);
            int sijaintiY = hanta.get(yIndeksi);
            if(sijaintiX == matoX && sijaintiY == matoY - 1)
                return false;
        }
        return true;
    }
    
    public boolean peliLoppu() {
        // Runs the eating and collision step as a side effect, so it may add length and respawn an
        // apple before the end test.
        tarkistaSyomiset();
        return oliVoitto() || matoTormannyt || jumi();
    }
    
    public void liiku(String suunta) {
        Suunta s;
        try { 
            // valueOf throws for an unknown name and for null, and either case becomes MatoVirhe.
            // Names are case sensitive, so "ylos" is rejected.
            s = Suunta.valueOf(suunta);
        } catch (Throwable t) { 
            throw new MatoVirhe("Suuntaa " + suunta + " ei ole olemassa. Vaihtoehdot ovat YLOS, ALAS, VASEN ja OIKEA.");
        }
        if (s == null)
            throw new MatoVirhe("Suuntaa " + suunta + " ei ole olemassa. Vaihtoehdot ovat YLOS, ALAS, VASEN ja OIKEA.");
        mato.liiku(s);
    }
    
    public void odota(int odotusMillisekunteina) { 
        try {
            // An interrupt only ends the wait early and is not passed on.
            Thread.sleep(odotusMillisekunteina);
        } catch (InterruptedException t) {
        }
    }
    
    /**
     * Palauttaa pelikentän taulukkona: 0 tyhjä, -1 mato, -2 madon pää, 8 omena.
     *
     * @return
     */
    public int[][] annaAlusta() {
        // Indexed [x][y]. Later writes win: body -1, then head -2 over the last piece, then apple
        // 8, so only the first apple in the list is shown.
        int[][] alusta = new int[leveys][korkeus];
        
        for (int x = 0; x < leveys; x++) {
            for (int y = 0; y < korkeus; y++) {
               alusta[x][y] = 0;
            }
        }
        
        for (Pala pala : mato.getPalat()) {
            alusta[pala.getX()][pala.getY()] = -1;
        }
        
        alusta[matoX()][matoY()] = -2;
        alusta[omenaX()][omenaY()] = 8;
        
        return alusta;
    }
    
    public ArrayList<Pala> madonPalat() {
        // Returns a copy, so callers cannot change the worm's own list.
        return new ArrayList<>(mato.getPalat());
    }
    
    public int matoX() { return mato.getX(); }
    
    public int matoY() { return mato.getY(); }
    
    public int omenaX() { return omenat.get(0).getX(); }
    
    public int omenaY() { return omenat.get(0).getY(); }
    
    
}
