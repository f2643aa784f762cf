package ads.controller;

/**
 * Returns the concrete AdLoaderController rather than AdController.
 */
public interface AdControllerFactory {

    /**
     * Creates the ad controller.
     */
    AdLoaderController createController();
}
