package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * One row of a fixed local list (trading hall entries, lily machine types). Nothing parses it from
 * the server: id holds a drawable resource id, so the rows are built in code through the setters.
 */
public class CommonBean {

    private int id;
    private String name;
    private String content;
    private String descr;
    private String hashrate;
    private String cycle;
    private String ratio;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getHashrate() {
        return hashrate;
    }

    public void setHashrate(String hashrate) {
        this.hashrate = hashrate;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
