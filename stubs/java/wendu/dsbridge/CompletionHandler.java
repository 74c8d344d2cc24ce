/*
 * Stand-in for wendu.dsbridge.CompletionHandler from DSBridge (JitPack only, not served): the
 * answer channel of an asynchronous bridge method.
 */
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
