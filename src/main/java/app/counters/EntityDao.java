package app.counters;

/**
 * Marker of a DAO that declares no queries; the database registers it with the converters of
 * {@link BaseTimestampDao}.
 */
public interface EntityDao {
}
