/*
 * Holds one workplace's fields, with the id passed up to BaseRecord. Every other field is public
 * and mutable and may be null, countryId included, since it is a boxed Long.
 */
package workplace;

import app.shared.BaseRecord;

/**
 * Row of WORKPLACE: where a professional sees patients.
 */
public final class Workplace extends BaseRecord {
    public String name;
    public String color;
    public String logo;
    public Long countryId;
    public String city;
    public String address;
    public String zipCode;

    public Workplace(long id, String name, String color, String logo, Long countryId, String city,
            String address, String zipCode) {
        super(id);
        this.name = name;
        this.color = color;
        this.logo = logo;
        this.countryId = countryId;
        this.city = city;
        this.address = address;
        this.zipCode = zipCode;
    }
}
