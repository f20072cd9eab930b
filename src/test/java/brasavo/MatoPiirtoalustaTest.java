/*
 * Renders the drawing panel for a game with its apple at (5,6) into a 300x300 image and checks
 * pixel colours at square centres.
 */
package brasavo;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.junit.Test;

public class MatoPiirtoalustaTest {
    
    @Test
    public void piirtaaOmenanJaPaanYlospainKasvavallaYlla() {
        Brasavo brasavo = new Brasavo();
        brasavo.getOmenat().clear();
        brasavo.getOmenat().add(new Omena(5, 6));
        
        // A null layout lets setBounds give the panel its exact 300x300 size.
        JPanel vanhempi = new JPanel(null);
        vanhempi.setSize(300, 300);
        MatoPiirtoalusta piirtoalusta = new MatoPiirtoalusta(brasavo);
        piirtoalusta.setBounds(0, 0, 300, 300);
        vanhempi.add(piirtoalusta);
        
        BufferedImage kuva = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = kuva.createGraphics();
        piirtoalusta.paint(graphics);
        graphics.dispose();
        
        // Ruutu on 20 pikseliä; ruudun (x, y) keskikohta on (20x + 10, 300 - 20y - 10)
        assertEquals(Color.RED.getRGB(), kuva.getRGB(110, 170));
        // (30, 270) maps to square (1,1), the snake's head, which must be black.
        assertEquals(Color.BLACK.getRGB(), kuva.getRGB(30, 270));
        // (210, 90) maps to square (10,10), an empty square, which must be white.
        assertEquals(Color.WHITE.getRGB(), kuva.getRGB(210, 90));
    }
}
