/*
 * Models the page materials for the sign-in plan: data wraps result, which holds a Materials pair
 * of images and a list of Ad entries. Materials keeps two Img objects that each wrap only a path
 * string, so reading an image path takes result.getMaterials().getCoreimg().getPath(), with a null
 * check at each step.
 */
package com.norlavio.cheersmall.ui.taskcenter.entity;

import com.norlavio.net.response.ApiResponse2;

import java.util.List;

public class TaskCenterSignplanComponents extends ApiResponse2 {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }
    }

    public static class Result {
        private Materials materials;
        private List<Ad> ad_list;

        public Materials getMaterials() {
            return materials;
        }

        public void setMaterials(Materials materials) {
            this.materials = materials;
        }

        public List<Ad> getAd_list() {
            return ad_list;
        }

        public void setAd_list(List<Ad> ad_list) {
            this.ad_list = ad_list;
        }
    }

    public static class Materials {
        private Img coreimg;
        private Img bgimg;

        public Img getCoreimg() {
            return coreimg;
        }

        public void setCoreimg(Img coreimg) {
            this.coreimg = coreimg;
        }

        public Img getBgimg() {
            return bgimg;
        }

        public void setBgimg(Img bgimg) {
            this.bgimg = bgimg;
        }
    }

    /**
     * Wraps a single path string so both images share one shape.
     */
    public static class Img {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    /**
     * One ad entry with an image and a link target. cube_sky is an int, not a String like the
     * other fields here, so an unset value reads as 0 rather than null.
     */
    public static class Ad {
        private int cube_sky;
        private String img;
        private String url;

        public int getCube_sky() {
            return cube_sky;
        }

        public void setCube_sky(int cube_sky) {
            this.cube_sky = cube_sky;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
