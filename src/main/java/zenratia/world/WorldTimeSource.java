/*
 * A single-method interface for objects that hand out a WorldTime, such as WorldTimeService, which
 * returns its own instance.
 */
package zenratia.world;

public interface WorldTimeSource {
    WorldTime getWorldTime();
}
