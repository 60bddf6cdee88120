/*
 * Holds one sound pack's name, the asset paths of its accent and normal click sounds, the two
 * SoundPool ids those sounds get once loaded, and a selection flag. The constructor takes only the
 * name and the two paths. Both ids therefore start at 0 and the flag starts false, until the
 * setters store other values.
 */
package com.weltatra.jiepai.model;

/**
 * 声音包数据模型：统一管理声音包的基础信息和播放相关参数
 */
public class SoundItem {
    // 声音包名称（如：经典声音包）
    private String name;
    // 重拍音效资源路径（assets目录下）
    private String accentAssetPath;
    // 轻拍音效资源路径（assets目录下）
    private String normalAssetPath;
    // 重拍音效SoundPool ID（播放时使用）
    private int accentSoundId;
    // 轻拍音效SoundPool ID（播放时使用）
    private int normalSoundId;
    // 是否为当前选中的声音包
    private boolean isSelected;

    // 构造方法：初始化声音包核心信息
    public SoundItem(String name, String accentAssetPath, String normalAssetPath) {
        this.name = name;
        this.accentAssetPath = accentAssetPath;
        this.normalAssetPath = normalAssetPath;
        // 初始化SoundPool ID为0（未加载状态）
        this.accentSoundId = 0;
        // A value of 0 marks a sound as not yet loaded. Nothing in this class checks it, so code
        // that plays a sound must look at the id before using it.
        this.normalSoundId = 0;
        // 默认未选中
        this.isSelected = false;
    }

    // getter/setter 方法（封装属性访问）
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccentAssetPath() {
        return accentAssetPath;
    }

    public void setAccentAssetPath(String accentAssetPath) {
        this.accentAssetPath = accentAssetPath;
    }

    public String getNormalAssetPath() {
        return normalAssetPath;
    }

    public void setNormalAssetPath(String normalAssetPath) {
        this.normalAssetPath = normalAssetPath;
    }

    public int getAccentSoundId() {
        return accentSoundId;
    }

    public void setAccentSoundId(int accentSoundId) {
        this.accentSoundId = accentSoundId;
    }

    public int getNormalSoundId() {
        return normalSoundId;
    }

    public void setNormalSoundId(int normalSoundId) {
        this.normalSoundId = normalSoundId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Only this item's flag changes here; other items are not cleared, so keeping a single pack
     * selected is up to whoever holds the list.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
