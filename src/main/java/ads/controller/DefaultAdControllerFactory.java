package ads.controller;

public final class DefaultAdControllerFactory implements AdControllerFactory {
    /**
     * Shared factory instance. Each create() returns a new controller with its own disposables.
     */
    public static final DefaultAdControllerFactory INSTANCE = new DefaultAdControllerFactory();

    @Override
    public final AdLoaderController create() {
        return new AdLoaderController();
    }
}
