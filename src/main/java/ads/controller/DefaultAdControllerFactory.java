package ads.controller;

public final class DefaultAdControllerFactory implements AdControllerFactory {
    /**
     * Shared factory instance. Each createController() returns a new controller with its own disposables.
     */
    public static final DefaultAdControllerFactory INSTANCE = new DefaultAdControllerFactory();

    @Override
    public final AdLoaderController createController() {
        return new AdLoaderController();
    }
}
