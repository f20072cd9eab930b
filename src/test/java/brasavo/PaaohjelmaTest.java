/*
 * Runs the steering loop of main without a window or delay until the game ends, expecting no
 * collision and growth past 3 before getting stuck or winning.
 */
package brasavo;

import static org.junit.Assert.*;

import org.junit.Test;

public class PaaohjelmaTest {
    
    @Test(timeout = 10000)
    public void alykasMatoEiTormaa() {
        Brasavo brasavo = new Brasavo();
        Suunta suunta = Suunta.OIKEA;
        while (!brasavo.peliLoppu()) {
            suunta = Paaohjelma.valitseSuunta(brasavo, suunta);
            brasavo.liiku(suunta.name());
        }
        assertFalse(brasavo.tormatty());
        assertTrue(brasavo.onJumissa() || brasavo.oliVoitto());
        assertTrue(brasavo.getMato().getPituus() > 3);
    }
}
