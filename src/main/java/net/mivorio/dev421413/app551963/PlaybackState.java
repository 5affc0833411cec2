package net.mivorio.dev421413.app551963;

// Playback state
/* package-private */
enum PlaybackState {
    // playback stopped
    Stopped,
    // preparing playback
    Preparing,
    // playback of audio
    Playing,
    // playback of audio paused
    Paused;
}
