/*
 * Holds one channel of the list: the name shown in its row, its logo address and its stream
 * address; our_id can be set but is not read here.
 */
package com.pl3.latinopro;

public class Channel {
    private int our_id;
    private String name_ru;
    private String image;
    private String url;

    public void setOur_id(int our_id) {
        this.our_id = our_id;
    }

    public String getName_ru() {
        return name_ru;
    }

    public void setName_ru(String name_ru) {
        this.name_ru = name_ru;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
