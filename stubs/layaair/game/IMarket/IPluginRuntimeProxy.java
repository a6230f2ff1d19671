// Stand-in for the game engine's host interface: what the engine asks of the app hosting it.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
    /** The folder the engine keeps its cache in. */
    String getCacheDir();
}
