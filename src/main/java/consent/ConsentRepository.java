package consent;

/**
 * The patient's consents; dataSource reads them.
 */
public final class ConsentRepository {
    public final ConsentDataSource dataSource;

    public ConsentRepository(ConsentDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
