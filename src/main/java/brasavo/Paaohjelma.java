package brasavo;

import javax.swing.SwingUtilities;

/**
 * Käynnistää pelin ikkunassa ja antaa älykkään madon ohjata itseään
 * omenoiden perässä, kunnes peli loppuu.
 */
public class Paaohjelma {
    
    public static void main(String[] args) {
        Brasavo brasavo = new Brasavo();
        PeliIkkuna ikkuna = new PeliIkkuna(brasavo);
        // The window is handed to the Swing event thread while this loop keeps driving the game on
        // the main thread.
        SwingUtilities.invokeLater(ikkuna);
        
        Suunta suunta = Suunta.OIKEA;
        while (!brasavo.peliLoppu()) {
            suunta = valitseSuunta(brasavo, suunta);
            brasavo.liiku(suunta.name());
            ikkuna.paivita();
            brasavo.odota(200);
        }
        ikkuna.sulje();
    }
    
    /**
     * Valitsee suunnista suoraan, vasemmalle ja oikealle sen vapaan, jonka
     * ruutu on lähimpänä omenaa. Jos mikään ei ole vapaa, suunta pysyy.
     *
     * @param brasavo
     * @param suunta madon nykyinen kulkusuunta
     * @return
     */
    static Suunta valitseSuunta(Brasavo brasavo, Suunta suunta) {
        int[][] alusta = brasavo.annaAlusta();
        Suunta paras = suunta;
        int lyhin = Integer.MAX_VALUE;
        // Reversing is never a candidate. The order is straight, left, right.
        for (Suunta vaihtoehto : new Suunta[] {suunta, suunta.vasen(), suunta.oikea()}) {
            Pala ruutu = vaihtoehto.liiku(new Pala(brasavo.matoX(), brasavo.matoY()));
            int x = ruutu.getX();
            int y = ruutu.getY();
            // Cells off the board and cells with a negative value are never chosen.
            if (x < 0 || x >= brasavo.leveys() || y < 0 || y >= brasavo.korkeus() || alusta[x][y] < 0)
                continue;
            // Manhattan distance. For example, an apple at (5, 6) seen from (3, 2) gives 2 + 4 =
            // 6.
            int etaisyys = Math.abs(brasavo.omenaX() - x) + Math.abs(brasavo.omenaY() - y);
            // The strict comparison keeps the earlier option on a tie, so going straight wins
            // ties.
            if (etaisyys < lyhin) {
                lyhin = etaisyys;
                paras = vaihtoehto;
            }
        }
        return paras;
    }
}
