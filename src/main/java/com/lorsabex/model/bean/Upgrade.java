/*
 * Describes an available app update: a numeric version (versionIn), a display version name, a
 * download url, an upgrade mode (mandatory), a background code and a description. The fields are
 * declared after the accessors and have no validation or defaults.
 */
package com.lorsabex.model.bean;

public class Upgrade {

    public Integer getBackground() {
        return background;
    }

    public String getDescriptionOut() {
        return descriptionOut;
    }

    public Integer getMandatory() {
        return mandatory;
    }

    public String getUrl() {
        return url;
    }

    /**
     * An Integer, so it can be compared numerically with the running version, while versionOut is
     * only the display string.
     */
    public Integer getVersionIn() {
        return versionIn;
    }

    public String getVersionOut() {
        return versionOut;
    }

    public void setBackground(Integer background) {
        this.background = background;
    }

    public void setDescriptionOut(String descriptionOut) {
        this.descriptionOut = descriptionOut;
    }

    public void setMandatory(Integer mandatory) {
        this.mandatory = mandatory;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionIn(Integer versionIn) {
        this.versionIn = versionIn;
    }

    public void setVersionOut(String versionOut) {
        this.versionOut = versionOut;
    }

    /**
     * 　　　 类描述: 更新接口bean
     * 　　　 versionIn ：版本号
     * 　　　 versionOut ：版本名
     * 　　　 url : 地址
     * 　　　 mandatory ：升级模式
     * 　　　 descriptionOut ：描述
     */
    private Integer versionIn;
    private String versionOut;
    private String url;
    private Integer mandatory;
    /**
     * Not listed in the description above; like mandatory, it is an Integer code whose values this
     * class does not interpret.
     */
    private Integer background;
    private String descriptionOut;
}
