package app.database.dao;

/**
 * Statement with no parameters that removes every row of professional_available_countries.
 */
public final class DeleteAllCountriesQuery extends tasks.A_2 {
    @Override
    public final String b() {
        return "DELETE FROM professional_available_countries";
    }

    public DeleteAllCountriesQuery(u2.u_2 database) {
        super(database);
    }
}
