/*
 * Holds a nested response as a tree of plain beans: ShopHomeInfo wraps DataBean, which wraps
 * ResultBean, which splits into a list of GlobalBean entries and a list of ModularBean entries,
 * each with its own nested style, params and data types. No class here has constructor logic,
 * validation, copying or derived values, so every field stays null (false for NodeId.status) until
 * its setter assigns it. Readers walk the tree through getters, and any link can be null, so a
 * path such as getData().getResult().getModular().get(0).getData().get(0).getBanner().getImgurl()
 * needs a check at each step. Scalar values, counts and prices included, are kept as String, so
 * any caller needing a number parses it itself.
 */
package com.norlavio.cheersmall.ui.shop.entity;

import com.norlavio.cheersmall.ui.search.entity.CategoryBean;
import com.norlavio.net.response.ApiResponse2;

import java.util.List;

/**
 * 首页数据
 */
public class ShopHomeInfo extends ApiResponse2{

    /**
     * Null until setData runs; nothing in this class creates a DataBean, so a response with no
     * data branch leaves this null and every reader must check it before descending.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, so changes made through the returned DataBean are seen
     * by every other holder of this ShopHomeInfo.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole branch in one assignment; passing null is accepted and detaches
     * everything below it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A one-field level whose only job is to hold the ResultBean, so reaching the lists always
     * costs one extra getter and one extra null check.
     */
    public static class DataBean {
        /**
         * Null until setResult is called; getResult returns exactly this reference.
         */
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * Carries two independent lists, global and modular; no code ties an entry in one list to
         * an entry in the other, and neither list is sorted, deduplicated or size-checked here, so
         * order and duplicates are kept exactly as they were set.
         */
        public static class ResultBean {
            /**
             * GlobalBean entries; null and empty are different states, since null means no list
             * was ever assigned while empty means one was assigned with no entries.
             */
            private List<GlobalBean> global;
            /**
             * ModularBean entries, kept in the order they were assigned; nothing here keys them by
             * id, so two entries with the same id both stay in the list.
             */
            private List<ModularBean> modular;
            /**
             * Returns the live list rather than a copy, so adding or removing through the result
             * changes what this ResultBean holds.
             */
            public List<GlobalBean> getGlobal() {
                return global;
            }

            public List<ModularBean> getModular() {
                return modular;
            }

            /**
             * Stores the caller's list reference directly; later edits the caller makes to that
             * list show up here as well.
             */
            public void setGlobal(List<GlobalBean> global) {
                this.global = global;
            }

            public void setModular(List<ModularBean> modular) {
                this.modular = modular;
            }

            /**
             * One module entry: an id and pointid, one StyleBeanX, one ParamsBeanX and a list of
             * DataBeanX items, each of which may be null independently of the others.
             */
            public static class ModularBean {

                /**
                 * Kept as text, so comparing ids takes equals and not ==, and numeric ordering
                 * needs a parse first.
                 */
                private String id;
                private StyleBeanX style;
                private ParamsBeanX params;
                /**
                 * A pointid field also appears in most nested item classes; each level stores its
                 * own copy and nothing keeps the values in step.
                 */
                private String pointid;
                /**
                 * Items for this module; the list may be null, empty or hold several DataBeanX
                 * objects, each with its own mix of set and unset members.
                 */
                private List<DataBeanX> data;

                public String getId() {
                    return id;
                }

                public StyleBeanX getStyle() {
                    return style;
                }

                public ParamsBeanX getParams() {
                    return params;
                }

                public String getPointid() {
                    return pointid;
                }

                /**
                 * Returns the stored list itself, not a copy.
                 */
                public List<DataBeanX> getData() {
                    return data;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setStyle(StyleBeanX style) {
                    this.style = style;
                }

                public void setParams(ParamsBeanX params) {
                    this.params = params;
                }

                public void setPointid(String pointid) {
                    this.pointid = pointid;
                }

                public void setData(List<DataBeanX> data) {
                    this.data = data;
                }

                /**
                 * Style values for a ModularBean, all plain strings with no format check; it
                 * shares only the background field with GlobalBean.StyleBean and neither class
                 * extends the other, so the two cannot stand in for each other.
                 */
                public static class StyleBeanX {

                    /**
                     * Raw text; any conversion to a displayable colour or resource is left to the
                     * caller, and a null here reaches that caller unchanged.
                     */
                    private String background;
                    /**
                     * Stored as text, not as a boolean or enum, so callers compare it against
                     * string values themselves.
                     */
                    private String display;
                    /**
                     * A string, not a number, so using it as a fraction requires a parse such as
                     * Float.parseFloat, which throws on null or on text that is not a number.
                     */
                    private String opacity;
                    /**
                     * The probarbackground and probarcolor pair are stored and returned unchanged,
                     * with no default applied.
                     */
                    private String probarbackground;
                    private String probarcolor;
                    /**
                     * These fields keep underscores in their names and their accessors do too, so
                     * callers must use getLeft_maintitle_color and similar names exactly as
                     * written.
                     */
                    private String left_maintitle_color;
                    private String left_subtitle_color;

                    /**
                     * Field declarations in this class sit between methods rather than at the top;
                     * Java accepts that, but the full set of fields is only found by scanning the
                     * whole class.
                     */
                    public String getRightpricolor() {
                        return rightpricolor;
                    }

                    public void setRightpricolor(String rightpricolor) {
                        this.rightpricolor = rightpricolor;
                    }

                    /**
                     * Declared after its own getter and setter, as leftpricolor,
                     * right_maintitle_color, right_subtitle_color and dotstyle are too.
                     */
                    private String rightpricolor;
                    public String getLeftpricolor() {
                        return leftpricolor;
                    }

                    public void setLeftpricolor(String leftpricolor) {
                        this.leftpricolor = leftpricolor;
                    }

                    private String leftpricolor;
                    public String getRight_maintitle_color() {
                        return right_maintitle_color;
                    }

                    public void setRight_maintitle_color(String right_maintitle_color) {
                        this.right_maintitle_color = right_maintitle_color;
                    }

                    private String right_maintitle_color;
                    public String getRight_subtitle_color() {
                        return right_subtitle_color;
                    }

                    public void setRight_subtitle_color(String right_subtitle_color) {
                        this.right_subtitle_color = right_subtitle_color;
                    }

                    private String right_subtitle_color;
                    public String getDotstyle() {
                        return dotstyle;
                    }

                    public void setDotstyle(String dotstyle) {
                        this.dotstyle = dotstyle;
                    }

                    /**
                     * Text only; no enumeration of allowed values is defined here.
                     */
                    private String dotstyle;
                    public String getLeft_maintitle_color() {
                        return left_maintitle_color;
                    }

                    public void setLeft_maintitle_color(String left_maintitle_color) {
                        this.left_maintitle_color = left_maintitle_color;
                    }

                    public String getLeft_subtitle_color() {
                        return left_subtitle_color;
                    }

                    public void setLeft_subtitle_color(String left_subtitle_color) {
                        this.left_subtitle_color = left_subtitle_color;
                    }

                    public String getBackground() {
                        return background;
                    }

                    public String getDisplay() {
                        return display;
                    }

                    public void setDisplay(String display) {
                        this.display = display;
                    }

                    public String getOpacity() {
                        return opacity;
                    }

                    public void setOpacity(String opacity) {
                        this.opacity = opacity;
                    }

                    public String getProbarbackground() {
                        return probarbackground;
                    }

                    public void setProbarbackground(String probarbackground) {
                        this.probarbackground = probarbackground;
                    }

                    public String getProbarcolor() {
                        return probarcolor;
                    }

                    public void setProbarcolor(String probarcolor) {
                        this.probarcolor = probarcolor;
                    }

                    public void setBackground(String background) {
                        this.background = background;
                    }
                }

                /**
                 * Parameters for a ModularBean; every field is a String except nodeid, which holds
                 * a NodeId object, and none has a default, so each getter can return null.
                 */
                public static class ParamsBeanX {

                    /**
                     * rownum and pagenum hold counts as text; turning them into ints needs
                     * Integer.parseInt, which yields 3 for "3" but throws NumberFormatException
                     * for null, "" or "3.0", so parsing callers should guard for those.
                     */
                    private String rownum;
                    private String pagenum;
                    /**
                     * Titles and links come in left and right pairs (maintitleleft with
                     * subtitleleft and lefturl, maintitleright with subtitleright and righturl);
                     * each member is set and read on its own, with no rule that a pair is
                     * complete.
                     */
                    private String maintitleleft;
                    private String subtitleleft;
                    /**
                     * Link text is kept verbatim; nothing here checks that it is a well-formed
                     * URL.
                     */
                    private String righturl;
                    private String maintitleright;

                    public String getIconurl() {
                        return iconurl;
                    }

                    public void setIconurl(String iconurl) {
                        this.iconurl = iconurl;
                    }

                    /**
                     * Declared after its accessors; see the note on field placement in StyleBeanX,
                     * which holds here too.
                     */
                    private String iconurl;
                    private String subtitleright;
                    private String lefturl;
                    private String imgurl;
                    /**
                     * A flag kept as a String, so a caller must compare text such as with equals
                     * instead of testing a boolean, and a null must be handled separately.
                     */
                    private String showdot;
                    /**
                     * now and endTime are both plain strings with no parsing or time zone handling
                     * here; any arithmetic between them needs the caller to convert both first.
                     */
                    private String now;
                    private String endTime;
                    /**
                     * Text only, read back exactly as stored.
                     */
                    private String higher;
                    /**
                     * showtype is held as raw text; nothing in this class maps it to a behaviour.
                     */
                    private String showtype;
                    public String getSubtitleleft() {
                        return subtitleleft;
                    }

                    public void setSubtitleleft(String subtitleleft) {
                        this.subtitleleft = subtitleleft;
                    }

                    public String getSubtitleright() {
                        return subtitleright;
                    }

                    public void setSubtitleright(String subtitleright) {
                        this.subtitleright = subtitleright;
                    }

                    public String getShowtype() {
                        return showtype;
                    }

                    public void setShowtype(String showtype) {
                        this.showtype = showtype;
                    }

                    public String getShowdot() {
                        return showdot;
                    }

                    public void setShowdot(String showdot) {
                        this.showdot = showdot;
                    }

                    /**
                     * Returns shape, a field declared just below this setter pair.
                     */
                    public String getShape() {
                        return shape;
                    }

                    public void setShape(String shape) {
                        this.shape = shape;
                    }
                    /**
                     * Declared between methods like the other late fields of this class.
                     */
                    private String shape;
                    public String getEndTime() {
                        return endTime;
                    }

                    public void setEndTime(String endTime) {
                        this.endTime = endTime;
                    }

                    public String getImgurl() {
                        return imgurl;
                    }

                    public void setImgurl(String imgurl) {
                        this.imgurl = imgurl;
                    }

                    /**
                     * Returns a NodeId object or null; NodeId is declared inside ModularBean, so
                     * code outside names it ModularBean.NodeId.
                     */
                    public NodeId getNodeid() {
                        return nodeid;
                    }

                    public void setNodeid(NodeId nodeid) {
                        this.nodeid = nodeid;
                    }

                    /**
                     * The only non-String field of ParamsBeanX, so it is the one member here that
                     * carries a boolean (inside NodeId) rather than text.
                     */
                    private NodeId nodeid;
                    /**
                     * Stored and returned verbatim, like every link field in this tree.
                     */
                    private String linkurl;

                    public String getLinkurl() {
                        return linkurl;
                    }

                    public void setLinkurl(String linkurl) {
                        this.linkurl = linkurl;
                    }

                    public String getRownum() {
                        return rownum;
                    }

                    public void setRownum(String rownum) {
                        this.rownum = rownum;
                    }

                    public String getPagenum() {
                        return pagenum;
                    }

                    public void setPagenum(String pagenum) {
                        this.pagenum = pagenum;
                    }

                    public String getMaintitleleft() {
                        return maintitleleft;
                    }

                    public void setMaintitleleft(String maintitleleft) {
                        this.maintitleleft = maintitleleft;
                    }

                    public String getRighturl() {
                        return righturl;
                    }

                    public void setRighturl(String righturl) {
                        this.righturl = righturl;
                    }

                    public String getMaintitleright() {
                        return maintitleright;
                    }

                    public void setMaintitleright(String maintitleright) {
                        this.maintitleright = maintitleright;
                    }

                    public String getLefturl() {
                        return lefturl;
                    }

                    public void setLefturl(String lefturl) {
                        this.lefturl = lefturl;
                    }

                    public String getNow() {
                        return now;
                    }

                    public void setNow(String now) {
                        this.now = now;
                    }

                    public String getHigher() {
                        return higher;
                    }

                    public void setHigher(String higher) {
                        this.higher = higher;
                    }
                }

                /**
                 * One item of a module's data list, holding up to nine optional members of seven
                 * types; nothing here records which member is meant to be used, so a reader finds
                 * out by null-checking getters, and an item may have several set at once.
                 */
                public static class DataBeanX {

                    /**
                     * operationactivitie and banner share the BannerBean type, so both offer only
                     * pointid, imgurl and linkurl; changing BannerBean changes both members.
                     */
                    private BannerBean operationactivitie;
                    private BannerBean banner;
                    /**
                     * A single GoodsWindow object, not a list.
                     */
                    private GoodsWindow goodswindow;

                    /**
                     * A single VideoGroup object, not a list, even though other groups in this
                     * tree are lists.
                     */
                    private VideoGroup videogroup;

                    /**
                     * menu and webview both use MenuBean, so a change to that class affects both
                     * members.
                     */
                    private MenuBean menu;

                    /**
                     * Returns the webview field, typed as MenuBean; its field is declared below
                     * these accessors.
                     */
                    public MenuBean getWebview() {
                        return webview;
                    }

                    public void setWebview(MenuBean webview) {
                        this.webview = webview;
                    }

                    private MenuBean webview;

                    /**
                     * A single NoticeBean, null until set.
                     */
                    private NoticeBean notice;

                    /**
                     * A single SecKillBean, not a list; its accessors appear further down, below
                     * getSalespromotion.
                     */
                    private SecKillBean seckillgroup;
                    /**
                     * Holds its own two lists, so reaching a SaleProdBean takes a getter on this
                     * item, then getLeft or getRight, then a list index.
                     */
                    private SalesPromotion salespromotion;
                    public BannerBean getBanner() {
                        return banner;
                    }

                    public void setBanner(BannerBean banner) {
                        this.banner = banner;
                    }

                    public SalesPromotion getSalespromotion() {
                        return salespromotion;
                    }

                    public void setSalespromotion(SalesPromotion salespromotion) {
                        this.salespromotion = salespromotion;
                    }


                    public SecKillBean getSeckillgroup() {
                        return seckillgroup;
                    }

                    public void setSeckillgroup(SecKillBean seckillgroup) {
                        this.seckillgroup = seckillgroup;
                    }

                    public NoticeBean getNotice() {
                        return notice;
                    }

                    public void setNotice(NoticeBean notice) {
                        this.notice = notice;
                    }

                    public VideoGroup getVideogroup() {
                        return videogroup;
                    }

                    public void setVideogroup(VideoGroup videogroup) {
                        this.videogroup = videogroup;
                    }

                    public GoodsWindow getGoodswindow() {
                        return goodswindow;
                    }

                    public void setGoodswindow(GoodsWindow goodswindow) {
                        this.goodswindow = goodswindow;
                    }

                    public MenuBean getMenu() {
                        return menu;
                    }

                    public void setMenu(MenuBean menu) {
                        this.menu = menu;
                    }
                    public BannerBean getOperationactivitie() {
                        return operationactivitie;
                    }

                    public void setOperationactivitie(BannerBean operationactivitie) {
                        this.operationactivitie = operationactivitie;
                    }

                    /**
                     * Three string fields with no behaviour; used for both banner and
                     * operationactivitie.
                     */
                    public static class BannerBean {

                        private String pointid;
                        private String imgurl;
                        private String linkurl;

                        public String getPointid() {
                            return pointid;
                        }

                        public void setPointid(String pointid) {
                            this.pointid = pointid;
                        }

                        public String getImgurl() {
                            return imgurl;
                        }

                        public void setImgurl(String imgurl) {
                            this.imgurl = imgurl;
                        }

                        public String getLinkurl() {
                            return linkurl;
                        }

                        public void setLinkurl(String linkurl) {
                            this.linkurl = linkurl;
                        }


                    }

                    /**
                     * An item with separate productid and goodsid fields, three price fields and a
                     * linkurl; nothing here relates the two ids or checks one price against
                     * another.
                     */
                    public static class       SecKillBean {

                        private String pointid;
                        /**
                         * Kept apart from goodsid; each is stored and returned without reference
                         * to the other.
                         */
                        private String productid;
                        private String thumb;
                        private String title;
                        /**
                         * price, marketprice and productprice are all text, so a difference such
                         * as marketprice minus price needs both parsed first; with "99.00" and
                         * "59.00", new BigDecimal gives 40.00, while a null or empty value throws.
                         */
                        private String price;
                        private String marketprice;
                        private String productprice;
                        private String linkurl;
                        private String goodsid;

                        public String getPointid() {
                            return pointid;
                        }

                        public void setPointid(String pointid) {
                            this.pointid = pointid;
                        }

                        public String getProductid() {
                            return productid;
                        }

                        public void setProductid(String productid) {
                            this.productid = productid;
                        }

                        public String getThumb() {
                            return thumb;
                        }

                        public void setThumb(String thumb) {
                            this.thumb = thumb;
                        }

                        public String getTitle() {
                            return title;
                        }

                        public void setTitle(String title) {
                            this.title = title;
                        }

                        public String getPrice() {
                            return price;
                        }

                        public void setPrice(String price) {
                            this.price = price;
                        }

                        public String getMarketprice() {
                            return marketprice;
                        }

                        public void setMarketprice(String marketprice) {
                            this.marketprice = marketprice;
                        }

                        public String getProductprice() {
                            return productprice;
                        }

                        public void setProductprice(String productprice) {
                            this.productprice = productprice;
                        }

                        public String getLinkurl() {
                            return linkurl;
                        }

                        public void setLinkurl(String linkurl) {
                            this.linkurl = linkurl;
                        }

                        public String getGoodsid() {
                            return goodsid;
                        }

                        public void setGoodsid(String goodsid) {
                            this.goodsid = goodsid;
                        }
                    }

                    /**
                     * Same three fields as BannerBean but a separate type; Java does not treat the
                     * two as interchangeable, so code written for one cannot accept the other
                     * without conversion.
                     */
                    public static class VideoGroup {

                        private String pointid;
                        private String imgurl;
                        private String linkurl;

                        public String getPointid() {
                            return pointid;
                        }

                        public void setPointid(String pointid) {
                            this.pointid = pointid;
                        }

                        public String getImgurl() {
                            return imgurl;
                        }

                        public void setImgurl(String imgurl) {
                            this.imgurl = imgurl;
                        }

                        public String getLinkurl() {
                            return linkurl;
                        }

                        public void setLinkurl(String linkurl) {
                            this.linkurl = linkurl;
                        }
                    }
                    /**
                     * Holds pointid, title, id and linkurl, all text, each independently nullable.
                     */
                    public static class NoticeBean {

                        private String pointid;
                        private String title;
                        /**
                         * Kept as a String like every other id in this tree.
                         */
                        private String id;
                        private String linkurl;

                        public String getPointid() {
                            return pointid;
                        }

                        public void setPointid(String pointid) {
                            this.pointid = pointid;
                        }

                        public String getTitle() {
                            return title;
                        }

                        public void setTitle(String title) {
                            this.title = title;
                        }

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public String getLinkurl() {
                            return linkurl;
                        }

                        public void setLinkurl(String linkurl) {
                            this.linkurl = linkurl;
                        }
                    }

                    /**
                     * Shaped like SecKillBean minus productid and price; it keeps productprice and
                     * marketprice as text, with no ordering check between them.
                     */
                    public static class GoodsWindow {

                        private String pointid;
                        private String title;
                        private String thumb;
                        private String productprice;
                        private String marketprice;
                        private String linkurl;
                        private String goodsid;

                        public String getPointid() {
                            return pointid;
                        }

                        public void setPointid(String pointid) {
                            this.pointid = pointid;
                        }

                        public String getTitle() {
                            return title;
                        }

                        public void setTitle(String title) {
                            this.title = title;
                        }

                        public String getThumb() {
                            return thumb;
                        }

                        public void setThumb(String thumb) {
                            this.thumb = thumb;
                        }

                        public String getProductprice() {
                            return productprice;
                        }

                        public void setProductprice(String productprice) {
                            this.productprice = productprice;
                        }

                        public String getMarketprice() {
                            return marketprice;
                        }

                        public void setMarketprice(String marketprice) {
                            this.marketprice = marketprice;
                        }

                        public String getLinkurl() {
                            return linkurl;
                        }

                        public void setLinkurl(String linkurl) {
                            this.linkurl = linkurl;
                        }

                        public String getGoodsid() {
                            return goodsid;
                        }

                        public void setGoodsid(String goodsid) {
                            this.goodsid = goodsid;
                        }
                    }

                    /**
                     * Used for both menu and webview; its five text fields, color included, are
                     * returned exactly as set.
                     */
                    public static class MenuBean {

                        private String pointid;
                        private String text;
                        private String imgurl;
                        private String linkurl;
                        /**
                         * Colour text kept as is; converting it is left to the caller, and null
                         * comes back unchanged.
                         */
                        private String color;

                        public String getPointid() {
                            return pointid;
                        }

                        public void setPointid(String pointid) {
                            this.pointid = pointid;
                        }

                        public String getText() {
                            return text;
                        }

                        public void setText(String text) {
                            this.text = text;
                        }

                        public String getImgurl() {
                            return imgurl;
                        }

                        public void setImgurl(String imgurl) {
                            this.imgurl = imgurl;
                        }

                        public String getLinkurl() {
                            return linkurl;
                        }

                        public void setLinkurl(String linkurl) {
                            this.linkurl = linkurl;
                        }

                        public String getColor() {
                            return color;
                        }

                        public void setColor(String color) {
                            this.color = color;
                        }
                    }


                    /**
                     * Two lists, left and right, of the sibling class SaleProdBean; they are
                     * independent, may differ in length and may each be null.
                     */
                    public static class SalesPromotion {
                        private List<SaleProdBean> left;
                        private List<SaleProdBean> right;
                        /**
                         * Returns the live list; edits through it change this SalesPromotion.
                         */
                        public List<SaleProdBean> getLeft() {
                            return left;
                        }

                        public void setLeft(List<SaleProdBean> left) {
                            this.left = left;
                        }

                        public List<SaleProdBean> getRight() {
                            return right;
                        }

                        public void setRight(List<SaleProdBean> right) {
                            this.right = right;
                        }

                    }

                    /**
                     * Declared as a sibling of SalesPromotion inside DataBeanX rather than nested
                     * within it, so code refers to it as DataBeanX.SaleProdBean.
                     */
                    public static class SaleProdBean {

                        private String pointid;
                        private String title;
                        private String thumb;
                        private String text;
                        private String price;
                        /**
                         * price and bargain are separate strings; nothing here compares them or
                         * derives one from the other.
                         */
                        private String bargain;
                        private String linkurl;
                        private String goodsid;
                        /**
                         * Text only; nothing here constrains its values or ties it to the left or
                         * right list the item sits in.
                         */
                        private String dir;

                        public String getPointid() {
                            return pointid;
                        }

                        public void setPointid(String pointid) {
                            this.pointid = pointid;
                        }

                        public String getTitle() {
                            return title;
                        }

                        public void setTitle(String title) {
                            this.title = title;
                        }

                        public String getThumb() {
                            return thumb;
                        }

                        public void setThumb(String thumb) {
                            this.thumb = thumb;
                        }

                        public String getText() {
                            return text;
                        }

                        public void setText(String text) {
                            this.text = text;
                        }

                        public String getPrice() {
                            return price;
                        }

                        public void setPrice(String price) {
                            this.price = price;
                        }

                        public String getBargain() {
                            return bargain;
                        }

                        public void setBargain(String bargain) {
                            this.bargain = bargain;
                        }

                        public String getLinkurl() {
                            return linkurl;
                        }

                        public void setLinkurl(String linkurl) {
                            this.linkurl = linkurl;
                        }

                        public String getGoodsid() {
                            return goodsid;
                        }

                        public void setGoodsid(String goodsid) {
                            this.goodsid = goodsid;
                        }

                        public String getDir() {
                            return dir;
                        }

                        public void setDir(String dir) {
                            this.dir = dir;
                        }


                    }
                }

                /**
                 * Holds one string and one boolean; it is declared at ModularBean level but used
                 * only through ParamsBeanX.nodeid in this tree.
                 */
                public static class NodeId{
                    private String nodeId;
                    /**
                     * A primitive boolean, so it starts false and cannot be null; a value that was
                     * never set reads the same as an explicit false.
                     */
                    private boolean status;
                    public String getNodeId() {
                        return nodeId;
                    }

                    public void setNodeId(String nodeId) {
                        this.nodeId = nodeId;
                    }
                    /**
                     * Boolean accessor in is form, so the getter is isStatus rather than
                     * getStatus.
                     */
                    public boolean isStatus() {
                        return status;
                    }

                    public void setStatus(boolean status) {
                        this.status = status;
                    }
                }
            }

            /**
             * One global entry: scalar fields kept as text, one StyleBean, one ParamsBean and two
             * lists, data of TopMenuDataBean and subclss of CategoryBean, all independently
             * nullable.
             */
            public static class GlobalBean {

                private String id;
                /**
                 * only, global and istop are flags or markers stored as text, so callers compare
                 * strings rather than booleans and handle null on their own.
                 */
                private String only;
                private String global;
                private String istop;
                private String pointid;
                /**
                 * A limit kept as text; using it as a number needs a parse that throws on null or
                 * non-numeric input, e.g. "5" gives 5 while "" throws.
                 */
                private String max;
                private StyleBean style;
                private ParamsBean params;
                /**
                 * Text returned unchanged; no default applies when it is missing.
                 */
                private String applogo;
                /**
                 * Each TopMenuDataBean in this list can carry any of topmenu, globalconfig and
                 * search, so readers check each getter per entry.
                 */
                private List<TopMenuDataBean> data;
                /**
                 * The only member typed from another package, CategoryBean from the search entity
                 * package; its name is spelled subclss and its accessors match that spelling.
                 */
                private List<CategoryBean> subclss;

                public String getId() {
                    return id;
                }

                public String getOnly() {
                    return only;
                }

                public String getGlobal() {
                    return global;
                }

                public String getIstop() {
                    return istop;
                }

                public String getPointid() {
                    return pointid;
                }

                public String getMax() {
                    return max;
                }

                public StyleBean getStyle() {
                    return style;
                }

                public ParamsBean getParams() {
                    return params;
                }

                public String getApplogo() {
                    return applogo;
                }

                public List<TopMenuDataBean> getData() {
                    return data;
                }

                /**
                 * Returns the stored list reference itself.
                 */
                public List<CategoryBean> getSubclss() {
                    return subclss;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setOnly(String only) {
                    this.only = only;
                }

                public void setGlobal(String global) {
                    this.global = global;
                }

                public void setIstop(String istop) {
                    this.istop = istop;
                }

                public void setPointid(String pointid) {
                    this.pointid = pointid;
                }

                public void setMax(String max) {
                    this.max = max;
                }

                public void setStyle(StyleBean style) {
                    this.style = style;
                }

                public void setParams(ParamsBean params) {
                    this.params = params;
                }

                public void setApplogo(String applogo) {
                    this.applogo = applogo;
                }

                public void setData(List<TopMenuDataBean> data) {
                    this.data = data;
                }

                public void setSubclss(List<CategoryBean> subclss) {
                    this.subclss = subclss;
                }

                /**
                 * Style for a GlobalBean with five text fields; scrollnum is a count held as a
                 * string.
                 */
                public static class StyleBean {

                    /**
                     * Needs parsing before use as a number, e.g. Integer.parseInt("4") gives 4,
                     * and null throws.
                     */
                    private String scrollnum;
                    private String activecolor;
                    private String color;
                    private String showtype;
                    private String background;

                    public String getScrollnum() {
                        return scrollnum;
                    }

                    public String getActivecolor() {
                        return activecolor;
                    }

                    public String getColor() {
                        return color;
                    }

                    public String getShowtype() {
                        return showtype;
                    }

                    public String getBackground() {
                        return background;
                    }

                    public void setScrollnum(String scrollnum) {
                        this.scrollnum = scrollnum;
                    }

                    public void setActivecolor(String activecolor) {
                        this.activecolor = activecolor;
                    }

                    public void setColor(String color) {
                        this.color = color;
                    }

                    public void setShowtype(String showtype) {
                        this.showtype = showtype;
                    }

                    public void setBackground(String background) {
                        this.background = background;
                    }
                }

                /**
                 * Wraps a single datatype string, so every GlobalBean reaches it through
                 * getParams().getDatatype(), with two null checks.
                 */
                public static class ParamsBean {

                    private String datatype;

                    public String getDatatype() {
                        return datatype;
                    }

                    public void setDatatype(String datatype) {
                        this.datatype = datatype;
                    }
                }

                /**
                 * One item of GlobalBean.data with three optional members of different types; any
                 * mix of them may be null.
                 */
                public static class TopMenuDataBean {

                    private TopmenuBean topmenu;
                    private GlobalConfig globalconfig;

                    private SearchBean search;

                    public GlobalConfig getGlobalconfig() {
                        return globalconfig;
                    }

                    public void setGlobalconfig(GlobalConfig globalconfig) {
                        this.globalconfig = globalconfig;
                    }

                    public SearchBean getSearch() {
                        return search;
                    }

                    public void setSearch(SearchBean search) {
                        this.search = search;
                    }


                    public TopmenuBean getTopmenu() {
                        return topmenu;
                    }

                    public void setTopmenu(TopmenuBean topmenu) {
                        this.topmenu = topmenu;
                    }
                    /**
                     * Seven text fields; active, cateid and subcate are strings, not boolean or
                     * numeric values.
                     */
                    public static class TopmenuBean{

                        private String pointid;
                        private String text;
                        private String imgurl;
                        private String linkurl;
                        /**
                         * A state kept as text, compared as a string by any caller that needs it.
                         */
                        private String active;
                        /**
                         * cateid and subcate are held separately; nothing here links them to each
                         * other or to GlobalBean.subclss.
                         */
                        private String cateid;
                        private String subcate;

                        public String getPointid() {
                            return pointid;
                        }

                        public void setPointid(String pointid) {
                            this.pointid = pointid;
                        }

                        public String getText() {
                            return text;
                        }

                        public void setText(String text) {
                            this.text = text;
                        }

                        public String getImgurl() {
                            return imgurl;
                        }

                        public void setImgurl(String imgurl) {
                            this.imgurl = imgurl;
                        }

                        public String getLinkurl() {
                            return linkurl;
                        }

                        public void setLinkurl(String linkurl) {
                            this.linkurl = linkurl;
                        }

                        public String getActive() {
                            return active;
                        }

                        public void setActive(String active) {
                            this.active = active;
                        }

                        public String getCateid() {
                            return cateid;
                        }

                        public void setCateid(String cateid) {
                            this.cateid = cateid;
                        }

                        public String getSubcate() {
                            return subcate;
                        }

                        public void setSubcate(String subcate) {
                            this.subcate = subcate;
                        }
                    }

                    /**
                     * Holds pointid and placeholder; the placeholder text is returned exactly as
                     * set.
                     */
                    public static class SearchBean {

                        private String pointid;
                        private String placeholder;


                        public String getPlaceholder() {
                            return placeholder;
                        }

                        public void setPlaceholder(String placeholder) {
                            this.placeholder = placeholder;
                        }


                        public String getPointid() {
                            return pointid;
                        }

                        public void setPointid(String pointid) {
                            this.pointid = pointid;
                        }

                    }

                    /**
                     * Holds pointid, imgurl, linkurl and type, each text and each null until set.
                     */
                    public static class GlobalConfig {

                        private String pointid;
                        private String imgurl;
                        private String linkurl;
                        /**
                         * A kind marker kept as text; no set of allowed values is defined in this
                         * class, so any string is accepted.
                         */
                        private String type;

                        public String getPointid() {
                            return pointid;
                        }

                        public void setPointid(String pointid) {
                            this.pointid = pointid;
                        }

                        public String getImgurl() {
                            return imgurl;
                        }

                        public void setImgurl(String imgurl) {
                            this.imgurl = imgurl;
                        }

                        public String getLinkurl() {
                            return linkurl;
                        }

                        public void setLinkurl(String linkurl) {
                            this.linkurl = linkurl;
                        }

                        public String getType() {
                            return type;
                        }

                        public void setType(String type) {
                            this.type = type;
                        }
                    }

                }
            }

        }

    }
}
