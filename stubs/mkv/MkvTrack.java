// Stand-in for ExoPlayer's Matroska track: what the track entry elements set.
package mkv;

import extractor.CryptoData;

/**
 * Fields start at zero, false or null here; ExoPlayer's track sets defaults such as sampleRate
 * 8000.
 */
public class MkvTrack {
    public int type, width, height, displayWidth, displayHeight, displayUnit, stereoMode;
    public int colorSpace, colorTransfer, colorRange, maxContentLuminance, maxFrameAverageLuminance;
    public int channelCount, audioBitDepth, sampleRate, defaultSampleDurationNs;
    public float primaryRChromaticityX, primaryRChromaticityY, primaryGChromaticityX, primaryGChromaticityY;
    public float primaryBChromaticityX, primaryBChromaticityY, whitePointChromaticityX, whitePointChromaticityY;
    public float maxMasteringLuminance, minMasteringLuminance;
    public long codecDelayNs, seekPreRollNs;
    public boolean hasColorInfo, flagDefault, hasContentEncryption;
    public String language;
    public byte[] projectionData, sampleStrippedBytes, codecPrivate;
    public CryptoData cryptoData;
}
