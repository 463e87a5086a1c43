/*
 * Mutable holder for one feed entry, carrying both category fields (title, description, IDs,
 * count) and location fields (name, address, phone, email, image). Parsers fill one instance
 * through setters and keep copies made by copy, which pairs createForCopy with copyTo. compareTo
 * orders by the date string in reverse, so sorting puts the greater date first.
 */
package com.app.rssfeed.helper;

public class RSSItem implements Comparable<RSSItem>, Copyable<RSSItem> {

    public void setName(String value) {
        this.name = value;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String value) {
        this.addr = value;
    }

    public String getAddress() {
        return addr;
    }

    public void setPhone(String value) {
        this.phone = value;
    }

    public String getPhone() {
        return phone;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public String getEmail() {
        return email;
    }

    public void setPIC(String value) {
        this.image = value;
    }

    public String getPIC() {
        return image;
    }



    public void setDescription(String value) {
        this.Description = value;
    }

    public String getDescription() {
        return Description;
    }

    public void setLargeDescription(String value) {
        this.LargeDescription = value;
    }

    public String getLargeDescription() {
        return LargeDescription;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getTitle() {
        return title;
    }

    public void setGuid(String value) {
        this.GUID = value;
    }

    public String getGuid() {
        return GUID;
    }

    public void setCatCaunt(String value) {
        this.Cat_Caunt= value;
    }

    public String getCatCaunt() {
        return Cat_Caunt;
    }

    public void setParentID(String value) {
        this.Parent_ID= value;
    }

    public String getParentID() {
        return Parent_ID;
    }

    public void setCatID(String value) {
        this.ID = value;
    }

    public String getCatID() {
        return ID;
    }


    /**
     * Identity comparison, as in Object, so two copies with equal fields are not equal.
     */
    public boolean equals(Object other) {
        return super.equals(other);
    }

    /**
     * For example, this.date "a" and another.date "b" give "b".compareTo("a") > 0, so this sorts
     * after another, which makes the order descending. A null argument returns 1.
     */
    public int compareTo(RSSItem another) {
        // No parser sets a date, so a missing one counts as empty.
        return another == null ? 1 : (another.date == null ? "" : another.date).compareTo(date == null ? "" : date);
    }

    @Override
    public RSSItem copy() {
        RSSItem target = createForCopy();
        copyTo(target);
        return target;
    }

    @Override
    public RSSItem createForCopy() {
        return new RSSItem();
    }

    @Override
    public void copyTo(RSSItem target) {
        // Transfers every field except date, so a copy keeps date null, which compareTo treats as
        // empty.
        target.setTitle(this.title);
        target.setCatCaunt(this.Cat_Caunt);
        target.setDescription(this.Description);
        target.setLargeDescription(this.LargeDescription);
        target.setCatID(this.ID);
        target.setParentID(this.Parent_ID);
        target.setName(this.name);
        target.setAddress(this.addr);
        target.setPhone(this.phone);
        target.setEmail(this.email);
        target.setPIC(this.image);
        target.setGuid(this.GUID);
    }
    private String title;
    private String GUID;
    /**
     * Has no setter here; only compareTo reads it.
     */
    private String date;
    private String Description;
    private String LargeDescription;
    private String Parent_ID;
    private String ID;
    private String Cat_Caunt;

    private String name;
    private String addr;
    private String phone;
    private String email;
    private String image;

}
