package com.norlavio.cheersmall.ui.address.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

public class AddressListResult extends ApiResponse2 {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public class Result implements Serializable {
            private List<Address> list;

            public List<Address> getList() {
                return list;
            }

            public void setList(List<Address> list) {
                this.list = list;
            }

            public class Address implements Serializable {
                private String addressid;
                private String realname;
                private String mobile;
                private String province;
                private String city;
                private String area;
                private String street;
                private String address;
                private String isdefault;
                private String pids;

                public String getAddressid() {
                    return addressid;
                }

                public void setAddressid(String addressid) {
                    this.addressid = addressid;
                }

                public String getRealname() {
                    return realname;
                }

                public void setRealname(String realname) {
                    this.realname = realname;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getProvince() {
                    return province;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getStreet() {
                    return street;
                }

                public void setStreet(String street) {
                    this.street = street;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getIsdefault() {
                    return isdefault;
                }

                public void setIsdefault(String isdefault) {
                    this.isdefault = isdefault;
                }

                public String getPids() {
                    return pids;
                }

                public void setPids(String pids) {
                    this.pids = pids;
                }
            }
        }
    }
}
