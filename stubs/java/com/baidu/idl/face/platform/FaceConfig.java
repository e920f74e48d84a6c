// Stand-in for the Baidu face offline-liveness SDK (com.baidu.idl.face.platform): the capture settings.
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

/**
 * The setters only store values, and nothing in this stub reads them, unlike the SDK, which
 * applies these thresholds and liveness actions while it detects.
 */
public class FaceConfig {
    float blurnessValue;
    float brightnessValue;
    int cropFaceValue;
    int headPitchValue;
    int headRollValue;
    int headYawValue;
    int minFaceSize;
    float notFaceValue;
    float occlusionValue;
    boolean checkFaceQuality;
    boolean sound;
    boolean livenessRandom;
    List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();

    public void setBlurnessValue(float blurnessValue) { this.blurnessValue = blurnessValue; }

    public void setBrightnessValue(float brightnessValue) { this.brightnessValue = brightnessValue; }

    public void setCropFaceValue(int cropFaceValue) { this.cropFaceValue = cropFaceValue; }

    public void setHeadPitchValue(int headPitchValue) { this.headPitchValue = headPitchValue; }

    public void setHeadRollValue(int headRollValue) { this.headRollValue = headRollValue; }

    public void setHeadYawValue(int headYawValue) { this.headYawValue = headYawValue; }

    public void setMinFaceSize(int minFaceSize) { this.minFaceSize = minFaceSize; }

    public void setNotFaceValue(float notFaceValue) { this.notFaceValue = notFaceValue; }

    public void setOcclusionValue(float occlusionValue) { this.occlusionValue = occlusionValue; }

    public void setCheckFaceQuality(boolean checkFaceQuality) { this.checkFaceQuality = checkFaceQuality; }

    public void setSound(boolean sound) { this.sound = sound; }

    public void setLivenessTypeList(List<LivenessTypeEnum> livenessTypeList) { this.livenessTypeList = livenessTypeList; }

    public void setLivenessRandom(boolean livenessRandom) { this.livenessRandom = livenessRandom; }
}
