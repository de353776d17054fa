/*
 * Serializable value object for one image entry: a date string, a delete status string and the raw
 * image bytes.
 */
package com.veltenix.diary.sqlitedatabase.dbmodel;

import java.io.Serializable;

public class DBimages implements Serializable
{
  private String DATE;
  private String DELETE_STATUS;
  private byte[] IMAGE;

  public DBimages() {
  }

  /**
   * Keeps the given array reference, so later changes the caller makes to that array show up in
   * this object.
   */
  public DBimages(String DATE, String DELETE_STATUS, byte[] IMAGE) {
    this.DATE = DATE;
    this.DELETE_STATUS = DELETE_STATUS;
    this.IMAGE = IMAGE;
  }


  public String getDATE() {
    return DATE;
  }

  public void setDATE(String DATE) {
    this.DATE = DATE;
  }

  public String getDELETE_STATUS() {
    return DELETE_STATUS;
  }

  public void setDELETE_STATUS(String DELETE_STATUS) {
    this.DELETE_STATUS = DELETE_STATUS;
  }

  public byte[] getIMAGE() {
    return IMAGE;
  }

  public void setIMAGE(byte[] IMAGE) {
    this.IMAGE = IMAGE;
  }
}
