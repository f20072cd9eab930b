/*
 * Draws the board on a Swing panel: apples as red discs, the worm as a line through its cell
 * centres, and the head as a black square with eyes on its leading side. End-of-game messages and
 * the length follow. Game y grows upward, so the y-axis is flipped before cells are drawn and the
 * saved transform is restored before the text.
 */
package brasavo;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * JPanel, joka piirtää pelin tilanteen.
 */
public class MatoPiirtoalusta extends JPanel {
    /**
     * Saved by flip and restored by flipBack, so the two must be called as a pair within one
     * paint.
     */
    private AffineTransform tempTransform;
    private final Brasavo brasavo;
    
    public MatoPiirtoalusta(Brasavo maailma) {
        super.setBackground(Color.WHITE);       
        brasavo = maailma;
    }
    
    private void piirraPolku(Graphics graphics, List<Pala> askeleet, int ruudunLeveys, int ruudunKorkeus) {
        // Joins consecutive pieces with lines between cell centres; this needs at least one piece,
        // which the worm always has.
        Pala alku = askeleet.get(0);
        for (int i = 1; i < askeleet.size(); i++) {
            Pala loppu = askeleet.get(i);
            graphics.drawLine(alku.getX() * ruudunLeveys
                            + ruudunLeveys / 2,
                    alku.getY() * ruudunKorkeus
                            + ruudunKorkeus / 2,
                    loppu.getX() * ruudunLeveys
                            + ruudunLeveys / 2,
                    loppu.getY() * ruudunKorkeus
                            + ruudunKorkeus / 2);
            alku = loppu;
        }
    }
    
    @Override
    protected void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        
        flip(graphics);
        
        // Cell size is the parent's size divided by the grid count, rounded down; for example, a
        // 290-pixel-wide parent gives 19-pixel cells for 15 columns.
        int ruudunLeveys = getParent().getWidth() / brasavo.leveys();
        int ruudunKorkeus = getParent().getHeight() / brasavo.korkeus();
        
        Color old = graphics.getColor();
        List<Omena> omenat = new ArrayList<>(brasavo.getOmenat());
        for (Omena omena : omenat) {
            graphics.setColor(Color.BLACK);
            // A black disc and then a red disc two pixels smaller leave a one-pixel black ring
            // around each apple.
            graphics.fillOval(omena.getX() * ruudunLeveys + 1,
                    omena.getY() * ruudunKorkeus + 1,
                    ruudunLeveys - 2,
                    ruudunKorkeus - 2);
            graphics.setColor(Color.RED);
            graphics.fillOval(omena.getX() * ruudunLeveys + 2,
                    omena.getY() * ruudunKorkeus + 2,
                    ruudunLeveys - 4,
                    ruudunKorkeus - 4);
        }
        graphics.setColor(old);

        Mato mato = brasavo.getMato();

        // The path is drawn in the colour restored just above.
        piirraPolku(graphics, mato.getPalat(), ruudunLeveys, ruudunKorkeus);
        
        graphics.setColor(Color.BLACK);
        graphics.fillRect(mato.getX() * ruudunLeveys, mato.getY() * ruudunKorkeus, ruudunLeveys, ruudunKorkeus);
        Point eyeOne = null;
        Point eyeTwo = null;
        
        // Silmät sijoitetaan pään kulkusuunnan puoleiseen reunaan
        switch(mato.getSuunta()) {
            case YLOS:
                // The 12- and 7-pixel offsets are fixed and not scaled to the cell size; in
                // flipped coordinates, (y+1)*height-7 sits near the upper edge of the head cell.
                eyeOne = new Point(mato.getX() * ruudunLeveys + 12, (mato.getY() + 1) * ruudunKorkeus - 7);
                eyeTwo = new Point(mato.getX() * ruudunLeveys, (mato.getY() + 1) * ruudunKorkeus - 7);
                break;
            case ALAS:
                eyeOne = new Point(mato.getX() * ruudunLeveys, mato.getY() * ruudunKorkeus + 1);
                eyeTwo = new Point(mato.getX() * ruudunLeveys + 12, mato.getY() * ruudunKorkeus + 1);
                break;
            case VASEN:
                eyeOne = new Point(mato.getX() * ruudunLeveys, mato.getY() * ruudunKorkeus + 1);
                eyeTwo = new Point(mato.getX() * ruudunLeveys, (mato.getY() + 1) * ruudunKorkeus - 7);
                break;
            case OIKEA:
                eyeOne = new Point(mato.getX() * ruudunLeveys + 12, mato.getY() * ruudunKorkeus + 1);
                eyeTwo = new Point(mato.getX() * ruudunLeveys + 12, (mato.getY() + 1) * ruudunKorkeus - 7);
                break;
        }
        
        if (eyeOne != null && eyeTwo != null) {
            graphics.setColor(Color.BLACK);
            // Each eye is an 8-pixel black disc under a 7-pixel cyan one at the same corner, so
            // the black shows on two sides only.
            graphics.fillOval(eyeOne.x, eyeOne.y, 8, 8);
            graphics.fillOval(eyeTwo.x, eyeTwo.y, 8, 8);
            graphics.setColor(Color.CYAN);
            graphics.fillOval(eyeOne.x, eyeOne.y, 7, 7);
            graphics.fillOval(eyeTwo.x, eyeTwo.y, 7, 7);
        }
        
        flipBack(graphics);
        
        // Drawn after flipBack so the text reads upright. Each message has its own line, and
        // onJumissa recomputes the stuck test.
        if (brasavo.tormatty()) {
            graphics.setColor(Color.BLACK);
            graphics.drawString("Peli loppui, mato törmäsi :(", 10, 20);
        }
        if (brasavo.onJumissa()) {
            graphics.setColor(Color.BLACK);
            graphics.drawString("Peli loppui, jumiin jäit! :D", 10, 60);
        }
        if (brasavo.oliVoitto()) {
            graphics.setColor(Color.BLACK);
            graphics.drawString("Peli loppui, voitit! :)", 10, 40);
        }
        graphics.setColor(Color.BLACK);
        // Counts the pieces now on the board, which lags the target length for one move after each
        // apple.
        graphics.drawString("Pituus: " + brasavo.madonPalat().size(), 10, getParent().getHeight() - 10);
    }
    
    // Kääntää y-akselin kasvamaan ylöspäin; alkuperäinen muunnos talteen
    private void flip(Graphics graphics) {
        Graphics2D g2d = (Graphics2D) graphics;
        Insets insets = getInsets();
        // scale(1,-1) after translate(0,-h-top) maps game y to h+top-y, so y=0 lands on the bottom
        // of the inset area and y=h on its top.
        int h = getHeight()-insets.top-insets.bottom;
        tempTransform = g2d.getTransform();
        
        g2d.scale(1, -1);
        g2d.translate(0, -h-insets.top);
    }
    
    private void flipBack(Graphics graphics) {
        Graphics2D g2d = (Graphics2D) graphics;
        g2d.setTransform(tempTransform);
    }
}
