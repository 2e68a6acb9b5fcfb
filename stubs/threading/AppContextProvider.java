// Stand-in for Hilt's internal ThreadUtil as the minifier left it (threading.AppContextProvider):
// the main thread, looked up once by its first caller and kept here.
package threading;

public final class AppContextProvider {
    private AppContextProvider() {
    }

    public static volatile Thread mainThread;
}
