/*
 * Unit tests for the game model that drive Brasavo through liiku with direction names. They check
 * position, length, apples and board values, and the three ways a game ends: collision, being
 * stuck and winning. A new game starts at (1,1) heading right with length 3.
 */
package brasavo;

import static org.junit.Assert.*;

import org.junit.Test;

public class BrasavoTest {
    
    /**
     * Replaces the game's apples with a single one at (x, y), so eating happens only where a test
     * puts it.
     */
    private static Brasavo peliOmenalla(int x, int y) {
        Brasavo brasavo = new Brasavo();
        brasavo.getOmenat().clear();
        brasavo.getOmenat().add(new Omena(x, y));
        return brasavo;
    }
    
    @Test
    public void uusiPeli() {
        // Repeated over 100 fresh games so that any variation in apple placement is covered; the
        // apple must stay within 2..12 on both axes and off every snake piece.
        for (int i = 0; i < 100; i++) {
            Brasavo brasavo = new Brasavo();
            assertEquals(15, brasavo.leveys());
            assertEquals(15, brasavo.korkeus());
            assertEquals(1, brasavo.matoX());
            assertEquals(1, brasavo.matoY());
            assertEquals(Suunta.OIKEA, brasavo.getMato().getSuunta());
            assertEquals(3, brasavo.getMato().getPituus());
            assertEquals(1, brasavo.getOmenat().size());
            assertTrue(brasavo.omenaX() >= 2 && brasavo.omenaX() <= 12);
            assertTrue(brasavo.omenaY() >= 2 && brasavo.omenaY() <= 12);
            for (Pala pala : brasavo.madonPalat()) {
                assertFalse(pala.getX() == brasavo.omenaX() && pala.getY() == brasavo.omenaY());
            }
        }
    }
    
    @Test
    public void liikkuminen() {
        Brasavo brasavo = new Brasavo();
        String[] suunnat = {"YLOS", "OIKEA", "OIKEA", "ALAS", "VASEN"};
        // Expected head after each move; YLOS from (1,1) gives (1,2), so YLOS raises y and ALAS
        // lowers it.
        int[][] paat = {{1, 2}, {2, 2}, {3, 2}, {3, 1}, {2, 1}};
        for (int i = 0; i < suunnat.length; i++) {
            brasavo.liiku(suunnat[i]);
            assertEquals(paat[i][0], brasavo.matoX());
            assertEquals(paat[i][1], brasavo.matoY());
            // Pieces grow by one per move from a single piece until they reach length 3, then stay
            // at 3.
            assertEquals(Math.min(i + 2, 3), brasavo.madonPalat().size());
        }
    }
    
    @Test
    public void tuntematonSuuntaOnVirhe() {
        // Lowercase and null are both rejected with MatoVirhe, whose message names the accepted
        // directions.
        for (String suunta : new String[] {"ylos", null}) {
            try {
                new Brasavo().liiku(suunta);
                fail();
            } catch (MatoVirhe virhe) {
                assertTrue(virhe.getMessage().contains("YLOS, ALAS, VASEN ja OIKEA"));
            }
        }
    }
    
    @Test
    public void syominenKasvattaaJaArpooUudenOmenan() {
        Brasavo brasavo = peliOmenalla(2, 1);
        Omena omena = brasavo.getOmenat().get(0);
        brasavo.liiku("OIKEA");
        assertFalse(brasavo.peliLoppu());
        assertEquals(4, brasavo.getMato().getPituus());
        assertEquals(1, brasavo.getOmenat().size());
        assertFalse(brasavo.getOmenat().contains(omena));
    }
    
    @Test
    public void tormaysSeinaan() {
        Brasavo brasavo = new Brasavo();
        brasavo.liiku("ALAS");
        assertFalse(brasavo.peliLoppu());
        // The first ALAS reaches y=0; the second would leave the board at y=-1.
        brasavo.liiku("ALAS");
        assertTrue(brasavo.peliLoppu());
        assertTrue(brasavo.tormatty());
    }
    
    @Test
    public void tormaysItseensa() {
        Brasavo brasavo = peliOmenalla(10, 10);
        brasavo.getMato().kasva();
        brasavo.getMato().kasva();
        for (String suunta : new String[] {"OIKEA", "YLOS", "VASEN"}) {
            brasavo.liiku(suunta);
            assertFalse(brasavo.peliLoppu());
        }
        // Length is 5 here; the path (2,1), (2,2), (1,2) curls back so ALAS lands on (1,1), still
        // a body piece.
        brasavo.liiku("ALAS");
        assertTrue(brasavo.peliLoppu());
        assertTrue(brasavo.tormatty());
    }
    
    @Test
    public void jumiinJaaminen() {
        Brasavo brasavo = peliOmenalla(10, 10);
        for (int i = 0; i < 6; i++) {
            brasavo.getMato().kasva();
        }
        for (String suunta : new String[] {"ALAS", "OIKEA", "YLOS", "YLOS", "VASEN", "VASEN", "ALAS"}) {
            brasavo.liiku(suunta);
            assertFalse(brasavo.peliLoppu());
        }
        assertFalse(brasavo.onJumissa());
        // Length 9 keeps all eight visited squares occupied; the head at (0,0) then has body at
        // (0,1) and (1,0) and walls on the other sides, so the game ends as stuck, not as a
        // collision.
        brasavo.liiku("ALAS");
        assertTrue(brasavo.peliLoppu());
        assertTrue(brasavo.onJumissa());
        assertFalse(brasavo.tormatty());
    }
    
    @Test
    public void voittoKunMatoOnPidempiKuin80() {
        Brasavo brasavo = new Brasavo();
        // 77 growths bring the length from 3 to 80, which is not yet a win; growing to 81 ends the
        // game.
        for (int i = 3; i < 80; i++) {
            brasavo.getMato().kasva();
        }
        assertFalse(brasavo.peliLoppu());
        brasavo.getMato().kasva();
        assertTrue(brasavo.peliLoppu());
        assertTrue(brasavo.oliVoitto());
    }
    
    @Test
    public void alusta() {
        Brasavo brasavo = peliOmenalla(5, 6);
        brasavo.liiku("OIKEA");
        brasavo.liiku("YLOS");
        int[][] alusta = brasavo.annaAlusta();
        assertEquals(-1, alusta[1][1]);
        assertEquals(-1, alusta[2][1]);
        // After OIKEA and YLOS the pieces are (1,1), (2,1) and the head (2,2); body squares read
        // -1, the head -2 and the apple square 8.
        assertEquals(-2, alusta[2][2]);
        assertEquals(8, alusta[5][6]);
        int tyhjia = 0;
        for (int[] sarake : alusta) {
            for (int ruutu : sarake) {
                if (ruutu == 0) {
                    tyhjia++;
                }
            }
        }
        // Only the three snake squares and the apple square are non-zero.
        assertEquals(15 * 15 - 4, tyhjia);
    }
    
    @Test
    public void kaantyminen() {
        // vasen turns counterclockwise through YLOS, VASEN, ALAS, OIKEA, and oikea goes the
        // opposite way.
        assertEquals(Suunta.VASEN, Suunta.YLOS.vasen());
        assertEquals(Suunta.ALAS, Suunta.VASEN.vasen());
        assertEquals(Suunta.OIKEA, Suunta.ALAS.vasen());
        assertEquals(Suunta.YLOS, Suunta.OIKEA.vasen());
        assertEquals(Suunta.OIKEA, Suunta.YLOS.oikea());
        assertEquals(Suunta.ALAS, Suunta.OIKEA.oikea());
        assertEquals(Suunta.VASEN, Suunta.ALAS.oikea());
        assertEquals(Suunta.YLOS, Suunta.VASEN.oikea());
    }
}
