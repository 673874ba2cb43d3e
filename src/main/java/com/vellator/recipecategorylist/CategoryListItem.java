/*
 * Holds one recipe's name, id, item text, method and image name as strings. They are set once in
 * the constructor and only read back through getters.
 */
package com.vellator.recipecategorylist;

public class CategoryListItem {

    private String name,id,item,method,image_name;
    /**
     * The image argument is stored as image_name.
     */
    public CategoryListItem(String name, String id, String item, String method, String image) {

        this.name = name;
        this.id=id;
        this.item=item;
        this.method=method;
        this.image_name=image;

    }

    public String getName() {
        return name;
    }

    public String getID() {
        return id;
    }
    public String getItem() {
        return item;
    }
    public String getMethod() {
        return method;
    }
    public String getImageName() {
        return image_name;
    }
}
