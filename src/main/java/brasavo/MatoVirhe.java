package brasavo;

/**
 * Poikkeus, joka heitetään, kun annettua suuntaa ei ole olemassa.
 */
class MatoVirhe extends RuntimeException {
    
    /**
     * Unchecked, so liiku can throw it without a throws clause.
     */
    public MatoVirhe(String message) {
        super(message);
    }
    
}
