/*
 * An abstract base holding no state, whose subclasses must implement release.
 */
package crypto;

public abstract class ResourceHolder {
    public abstract void release();
}
