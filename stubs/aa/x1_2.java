// Stand-in for the Analytics (measurement) service as the minifier left it (aa.x1_2; internal to
// play-services-measurement): the source a measurement helper is built on, by the app id it serves.
package aa;

public class x1_2 {
    public final String appId;

    public x1_2(String appId) {
        this.appId = appId;
    }
}
