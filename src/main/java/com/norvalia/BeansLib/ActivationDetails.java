package com.norvalia.BeansLib;

/** One choice of a DTH activation list (box type, language or connection). */
public class ActivationDetails {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
