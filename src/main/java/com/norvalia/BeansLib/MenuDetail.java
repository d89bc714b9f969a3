package com.norvalia.BeansLib;

/** One entry of a role's menu, before the rights filter. */
public class MenuDetail {
    private String menuName;
    private int imageId;

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
