/*
 * Holds a user UUID, a name and seven Integer values for a request. Each is a public field with a
 * getter and setter that read or assign it directly, and the class extends BaseEntity.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class UpdateRequest extends BaseEntity {

    public String userUuid;
    public String name;
    /**
     * The numeric fields are boxed Integer, so each starts as null and its getter returns null
     * until set. Unboxing such a value, as in int a = getAge(), throws NullPointerException; a
     * primitive field would have read 0 instead.
     */
    public Integer gender;
    public Integer gradeId;
    public Integer age;
    public Integer weight;
    public Integer height;
    public Integer targetStepNumber;
    /**
     * This one can be left null, unlike the int field of the same name in UpdateUserCodeRequest.
     */
    public Integer fatherInvatitionCode;

    public Integer getAge() {
        return age;
    }

    public Integer getFatherInvatitionCode() {
        return fatherInvatitionCode;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getGradeId() {
        return gradeId;
    }

    public Integer getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }

    public Integer getTargetStepNumber() {
        return targetStepNumber;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setFatherInvatitionCode(Integer fatherInvatitionCode) {
        this.fatherInvatitionCode = fatherInvatitionCode;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setGradeId(Integer gradeId) {
        this.gradeId = gradeId;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTargetStepNumber(Integer targetStepNumber) {
        this.targetStepNumber = targetStepNumber;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }
}
