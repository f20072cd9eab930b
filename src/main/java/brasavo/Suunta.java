/*
 * Names the four moves on a grid whose y grows upward. It maps a cell to its neighbour and rotates
 * a heading a quarter turn.
 */
package brasavo;

public enum Suunta {

    YLOS,

    ALAS,

    VASEN,

    OIKEA;

    /**
     * Palauttaa ruudun, joka on annetusta ruudusta tähän suuntaan.
     *
     * @param mista
     * @return
     */
    public Pala liiku(Pala mista) {
        // Each call builds a new Pala; for example, YLOS from (3,4) gives (3,5).
        switch(this) {
            case YLOS:
                return new Pala(mista.getX(), mista.getY() + 1);
            case ALAS:
                return new Pala(mista.getX(), mista.getY() - 1);
            case VASEN:
                return new Pala(mista.getX() - 1, mista.getY());
            case OIKEA:
                return new Pala(mista.getX() + 1, mista.getY());
        }
        return new Pala(mista.getX(), mista.getY());
    }

    public Suunta vasen() {
        // Turns counter-clockwise with y up: YLOS to VASEN to ALAS to OIKEA and back.
        switch(this) {
            case YLOS:
                return Suunta.VASEN;
            case ALAS:
                return Suunta.OIKEA;
            case VASEN:
                return Suunta.ALAS;
            case OIKEA:
                return Suunta.YLOS;
        }
        return Suunta.VASEN;
    }

    public Suunta oikea() {
        // The inverse of vasen, a clockwise quarter turn.
        switch(this) {
            case YLOS:
                return Suunta.OIKEA;
            case ALAS:
                return Suunta.VASEN;
            case VASEN:
                return Suunta.YLOS;
            case OIKEA:
                return Suunta.ALAS;
        }
        return Suunta.VASEN;
    }
}
