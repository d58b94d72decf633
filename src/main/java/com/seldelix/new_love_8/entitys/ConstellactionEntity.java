/*
 * A Room entity for the pdconstellation table, where each row holds one constellation's name and
 * its text fields for score, weight, analysis and notice. It is Serializable, so a row can be
 * passed whole between components.
 */
package com.seldelix.new_love_8.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "pdconstellation")
public class ConstellactionEntity implements Serializable {

    private static final long serialVersionUID = 7985094869391143826L;
    /**
     * Room assigns cid on insert when it is autoGenerate and the value passed is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int cid;
    private String cname;// 星座名称
    private String score;//总分
    private String weight;//周加权（每日开运指南）
    private String analysis;//简评（大师解读）
    private String notice;//注意（幸运数字）

    /**
     * Room can use this constructor to build rows, because every parameter matches a field name.
     */
    public ConstellactionEntity(int cid, String cname,String score,String weight,String analysis,String notice) {
        this.cid = cid;
        this.cname = cname;
        this.score = score;
        this.weight = weight;
        this.analysis = analysis;
        this.notice = notice;
    }

    public String getAnalysis() {
        return analysis;
    }

    public int getCid() {
        return cid;
    }

    public String getCname() {
        return cname;
    }

    public String getNotice() {
        return notice;
    }

    public String getScore() {
        return score;
    }

    /**
     * Trims surrounding whitespace on every read, so a stored value such as " 3 " is returned as
     * "3". A null weight makes trim() throw a NullPointerException.
     */
    public String getWeight() {
        return weight.trim();
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
