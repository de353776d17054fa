/*
 * Serializable value object for one login record: a user name, an email and the password in
 * whatever form the caller stores.
 */
package com.veltenix.diary.sqlitedatabase.dbmodel;

import java.io.Serializable;

public class DBLogin implements Serializable
{
  private String NAME;
  private String PASSWORD;
  private String EMAIL;

  public DBLogin() {
  }

  /**
   * Takes the email first, then the name, then the password, which differs from the field order.
   */
  public DBLogin(String EMAIL,String NAME, String PASSWORD) {
    this.EMAIL = EMAIL;
    this.NAME = NAME;
    this.PASSWORD = PASSWORD;
  }


  public String getNAME() {
    return NAME;
  }

  public void setNAME(String NAME) {
    this.NAME = NAME;
  }

  public String getPASSWORD() {
    return PASSWORD;
  }

  public void setPASSWORD(String PASSWORD) {
    this.PASSWORD = PASSWORD;
  }

  public String getEMAIL() {
    return EMAIL;
  }

  public void setEMAIL(String EMAIL) {
    this.EMAIL = EMAIL;
  }
}
