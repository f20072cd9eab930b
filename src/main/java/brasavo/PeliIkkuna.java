/*
 * Builds the window when run, and lets the game loop redraw it with paivita or close it with
 * sulje. paivita waits until run has created the frame and the panel.
 */
package brasavo;

import java.awt.Container;
import java.awt.Dimension;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;

/**
 * Pelin ikkuna, jossa pelitilanne piirretään.
 */
public class PeliIkkuna implements Runnable {
    private MatoPiirtoalusta piirtoalusta;
    private JFrame frame;    
    private final Brasavo maailma;    
   
    public PeliIkkuna(Brasavo maailma) {
        this.maailma = maailma;
    }
    
    @Override
    public void run() {
        frame = new JFrame("Älykäs mato!");
        frame.setPreferredSize(new Dimension(300,300));
        // Closing the window exits the whole JVM.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setResizable(false);
        createComponents(frame.getContentPane());
        frame.pack();
        frame.setVisible(true); 
    }
    
    private void createComponents(Container container) {
        piirtoalusta = new MatoPiirtoalusta(maailma);        
        container.add(piirtoalusta);  
    }
    
    public void sulje() {
        try { 
            Thread.sleep(5000l); 
        } catch (InterruptedException ex) {
            Logger.getLogger(PeliIkkuna.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Disposed after a 5-second pause; an interrupt is logged at SEVERE and the window still
        // closes.
        frame.dispose();
    }
    
    public void paivita() {
        // Odotetaan, että ikkuna on luotu
        while (frame == null || piirtoalusta == null) {
            try {
                Thread.sleep(25l);
            } catch (InterruptedException ex) {

            }
        }

        // Runs the eating and collision step before each redraw, so the panel shows the current
        // apple and flags.
        maailma.tarkistaSyomiset();        
        piirtoalusta.repaint();
        
    }
}
