package io.fruitful.cameraman;

/**
 * Receives the media Cameraman captured, picked or cropped. Set with Cameraman.setOwner; the host
 * activity or fragment must forward its onActivityResult to Cameraman for this to be called.
 */
public interface Owner {

    /**
     * Called once per finished capture or pick, with a copy of the media. Cancelled or denied
     * requests never reach it.
     */
    void onFinishMedia(Media media);
}
