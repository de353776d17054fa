/*
 * Serializable value object for one diary note. It holds the note's date spread over several
 * string fields (DATE, DATE_NUM, DAY_NUM, DAY_TEXT, MONTH_TEXT, MONTH_NUM, YEAR), plus the
 * creation time, the text, the delete and important status strings, an image string and a separate
 * Date. Values arrive through the twelve-argument constructor or the setters. getNoteDataModel
 * looks the saved note model up through SaveNotesManager, using the DATE string as the key, which
 * is why that getter needs a Context.
 */
package com.veltenix.diary.sqlitedatabase.dbmodel;

import android.content.Context;

import com.veltenix.diary.managers.SaveNotesManager;
import com.veltenix.diary.model.NoteDataModel;

import java.io.Serializable;
import java.util.Date;

public class DBnotes implements Serializable
{
  private String DATE;
  private String DATE_NUM;
  private String CREATED_TIME;
  private String DESCRIPTION;
  private String DAY_NUM;
  private String DAY_TEXT;
  private String MONTH_TEXT;
  private String MONTH_NUM;
  private String YEAR;
  private String DELETE_STATUS;
  private String IMPORTANT_STATUS;
  /**
   * Held as a String, unlike the byte arrays in DBimages and DBProfile.
   */
  private String IMAGE;
  /**
   * Neither constructor sets this field, so it stays null until setREAL_DATE is called.
   */
  private Date REAL_DATE;
  private NoteDataModel noteDataModel;

  public DBnotes() {
  }

  /**
   * Parameter order matches the field order. Because every argument is a String, swapped arguments
   * still compile.
   */
  public DBnotes(String DATE, String DATE_NUM, String CREATED_TIME, String DESCRIPTION, String DAY_NUM, String DAY_TEXT, String MONTH_TEXT, String MONTH_NUM, String YEAR, String DELETE_STATUS, String IMPORTANT_STATUS, String IMAGE) {
    this.DATE = DATE;
    this.DATE_NUM = DATE_NUM;
    this.CREATED_TIME = CREATED_TIME;
    this.DESCRIPTION = DESCRIPTION;
    this.DAY_NUM = DAY_NUM;
    this.DAY_TEXT = DAY_TEXT;
    this.MONTH_TEXT = MONTH_TEXT;
    this.MONTH_NUM = MONTH_NUM;
    this.YEAR = YEAR;
    this.DELETE_STATUS = DELETE_STATUS;
    this.IMPORTANT_STATUS = IMPORTANT_STATUS;
    this.IMAGE = IMAGE;
  }


  public String getDATE() {
    return DATE;
  }

  public void setDATE(String DATE) {
    this.DATE = DATE;
  }

  public String getDATE_NUM() {
    return DATE_NUM;
  }

  public void setDATE_NUM(String DATE_NUM) {
    this.DATE_NUM = DATE_NUM;
  }

  public String getCREATED_TIME() {
    return CREATED_TIME;
  }

  public void setCREATED_TIME(String CREATED_TIME) {
    this.CREATED_TIME = CREATED_TIME;
  }

  public String getDESCRIPTION() {
    return DESCRIPTION;
  }

  public void setDESCRIPTION(String DESCRIPTION) {
    this.DESCRIPTION = DESCRIPTION;
  }

  public String getDAY_NUM() {
    return DAY_NUM;
  }

  public void setDAY_NUM(String DAY_NUM) {
    this.DAY_NUM = DAY_NUM;
  }

  public String getDAY_TEXT() {
    return DAY_TEXT;
  }

  public void setDAY_TEXT(String DAY_TEXT) {
    this.DAY_TEXT = DAY_TEXT;
  }

  public String getMONTH_TEXT() {
    return MONTH_TEXT;
  }

  public void setMONTH_TEXT(String MONTH_TEXT) {
    this.MONTH_TEXT = MONTH_TEXT;
  }

  public String getMONTH_NUM() {
    return MONTH_NUM;
  }

  public void setMONTH_NUM(String MONTH_NUM) {
    this.MONTH_NUM = MONTH_NUM;
  }

  public String getYEAR() {
    return YEAR;
  }

  public void setYEAR(String YEAR) {
    this.YEAR = YEAR;
  }

  public String getDELETE_STATUS() {
    return DELETE_STATUS;
  }

  public void setDELETE_STATUS(String DELETE_STATUS) {
    this.DELETE_STATUS = DELETE_STATUS;
  }

  public String getIMAGE() {
    return IMAGE;
  }

  public void setIMAGE(String IMAGE) {
    this.IMAGE = IMAGE;
  }

  public String getIMPORTANT_STATUS() {
    return IMPORTANT_STATUS;
  }

  public void setIMPORTANT_STATUS(String IMPORTANT_STATUS) {
    this.IMPORTANT_STATUS = IMPORTANT_STATUS;
  }

  public Date getREAL_DATE() {
    return REAL_DATE;
  }

  public void setREAL_DATE(Date REAL_DATE) {
    this.REAL_DATE = REAL_DATE;
  }

  /**
   * Queries SaveNotesManager on every call, keyed by getDATE(). A null or changed DATE changes
   * which saved note comes back.
   */
  public NoteDataModel getNoteDataModel(Context context) {
    return SaveNotesManager.getInstance(context).getSavedNote(getDATE());
  }

  public void setNoteDataModel(NoteDataModel noteDataModel) {
    this.noteDataModel = noteDataModel;
  }
}
