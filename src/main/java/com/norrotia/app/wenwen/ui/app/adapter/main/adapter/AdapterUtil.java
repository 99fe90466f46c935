/*
 * Converts a server home-page module response into the typed rows of a multi-type list adapter.
 * Each section's template string picks the row model, and its course or school items are mapped
 * into that model's fields. Every row carries the section's header and metadata. Parsing stops at
 * the first section marked invisible. After the loop, an optional row of type 99 is appended, the
 * list can be handed to the adapter, and the whole response can be saved as JSON in shared
 * preferences under the given key.
 */
package com.norrotia.app.wenwen.ui.app.adapter.main.adapter;

import com.google.gson.Gson;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.data.dto.course.AppModuleBaseDTO;
import com.norrotia.app.wenwen.data.entity.main.ActionBean;
import com.norrotia.app.wenwen.data.entity.main.HeaderBean;
import com.norrotia.app.wenwen.data.entity.main.ItemsBean;
import com.norrotia.app.wenwen.data.entity.main.LinkBean;
import com.norrotia.app.wenwen.data.entity.main.MetadataBean;
import com.norrotia.app.wenwen.data.entity.main.SectionsBean;
import com.norrotia.app.wenwen.data.entity.subcourse.course.CourseBean;
import com.norrotia.app.wenwen.data.entity.subcourse.school.SchoolBean;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.ui.app.adapter.main.entity.BannerCardEntity;
import com.norrotia.app.wenwen.ui.app.adapter.main.entity.BannerEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Only static state and methods are used. Calls share the fields below, so concurrent calls would
 * overwrite each other's working values.
 */
public class AdapterUtil {

  /**
   * This field is scratch state reused for every row built. After a call it refers to the last row
   * added.
   */
  public static MultipleItem multipleItem;

  /**
   * The Gson instance is created on the first cached call and then reused.
   */
  public static Gson gson;

  public static MetadataBean metadataBean;

  public static HeaderBean headerBean;

  public static List<ItemsBean> itemsBeanList;

  public static CourseBean courseBean;

  public static SchoolBean schoolBean;

  /**
   * This overload always clears the list before filling it.
   */
  public static void handleAdapterData(AppModuleBaseDTO result, List<MultipleItem> mDatas,
      final MultipleItemQuickAdapter mAdapter, boolean isRefreshData, boolean isAddEmptyLayout,
      boolean isCache, String sPKey) {
    handleAdapterData(result, mDatas, mAdapter, true, isRefreshData, isAddEmptyLayout, isCache,
        sPKey);
  }

  public static void handleAdapterData(AppModuleBaseDTO result, List<MultipleItem> mDatas,
      final MultipleItemQuickAdapter mAdapter, boolean isClearData, boolean isRefreshData,
      boolean isAddEmptyLayout, boolean isCache, String sPKey) {
    // Nothing is changed, not even the list or the adapter, when the response is missing, not
    // flagged needUpdate, or has no sections.
    if (result == null || !result.needUpdate || CollectionUtils.isEmpty(result.sections)) {
      return;
    }
    // A list created here reaches the caller only through the adapter, and only when isRefreshData
    // is true.
    if (null == mDatas) {
      mDatas = new ArrayList<>();
    }
    if (isClearData) {
      mDatas.clear();
    }
    for (SectionsBean section : result.sections) {
      // These assignments overwrite the shared static fields for each section, so after the call
      // they hold the last section processed.
      metadataBean = section.metadata;
      headerBean = section.data.header;
      // Null items become an empty list, so the loops below never see null. Templates without an
      // emptiness check still add a row whose list is empty.
      itemsBeanList = section.data.items != null ? section.data.items : new ArrayList<ItemsBean>();
      // Sections after the invisible one are skipped as well. The empty-layout, refresh and cache
      // steps below still run.
      if (!metadataBean.moduleVisible) {
        // 如果元数据显示 module 不可见，则直接跳出解析循环。
        break;
      }
      // Templates are compared case-insensitively with the SectionConst codes. A template matching
      // none of them adds no row.
      if (StringUtils.equalsIgnoreCase(SectionConst.TEMPLATE_TYPE.BANNER.code, section.template)) {
        // 幻灯片
        if (StringUtils.equalsIgnoreCase(SectionConst.DATA_TYPE.LINK.code, section.dataType) && !CollectionUtils
            .isEmpty(itemsBeanList)) {
          BannerCardEntity bannerCardEntity = new BannerCardEntity();
          List<BannerEntity> bannerEntities = new ArrayList<>();
          BannerEntity bannerEntity;
          for (ItemsBean itemsBean : itemsBeanList) {
            bannerEntity = new BannerEntity(itemsBean.link, itemsBean.action);
            bannerEntities.add(bannerEntity);
          }
          // These four shortcut tiles use local images and fixed labels no matter what the server
          // sends. Only the last one has a native action.
          ArrayList<FourGridItem> fourGridItems = new ArrayList<>();
          fourGridItems.add(new FourGridItem(FourGridItem.FOURGRIDITEM_TYPE_LOCAL_RES, new LinkBean("互帮互学"), R.mipmap.ic_hubanhuhue));
          fourGridItems.add(new FourGridItem(FourGridItem.FOURGRIDITEM_TYPE_LOCAL_RES, new LinkBean("自学自测"), R.mipmap.ic_zixueziping));
          fourGridItems.add(new FourGridItem(FourGridItem.FOURGRIDITEM_TYPE_LOCAL_RES, new LinkBean("名师评估"), R.mipmap.ic_laoshipinggu));
          fourGridItems.add(
              new FourGridItem(FourGridItem.FOURGRIDITEM_TYPE_LOCAL_RES, new LinkBean("我的笔记"), new ActionBean(ROUTER_CODE.ACTION_TYPE.NATIVE.code,
                  ROUTER_CODE.NOTE_MAIN.code), R.mipmap.ic_wodebiji));
          bannerCardEntity.mMainAppEntity = new FourGridItem(FourGridItem.FOURGRIDITEM_TYPE_LOCAL_RES,
              new ActionBean(ROUTER_CODE.ACTION_TYPE.NATIVE.code, ROUTER_CODE.MAIN_INDEX.code),
              R.mipmap.bg_main_app_enter_1);
          bannerCardEntity.mBannerEntities = bannerEntities;
          bannerCardEntity.mAppEntities = fourGridItems;
          // The banner card is row type 17. Setting footerable changes the section's own metadata
          // object, so the JSON cached below also carries true.
          multipleItem = new MultipleItem<>(17, bannerCardEntity);
          multipleItem.headerBean = headerBean;
          metadataBean.footerable = true;
          multipleItem.metadataBean = metadataBean;
          mDatas.add(multipleItem);
        }
      } else if (StringUtils.equalsIgnoreCase(SectionConst.TEMPLATE_TYPE.ICON.code, section.template)) {
        // 图标功能入口
        if (StringUtils.equalsIgnoreCase(SectionConst.DATA_TYPE.LINK.code, section.dataType) && !CollectionUtils
            .isEmpty(itemsBeanList)) {
          List<FourGridItem> fourGridItems = new ArrayList<>();
          FourGridItem fourGridItem;
          for (ItemsBean itemsBean : itemsBeanList) {
            fourGridItem = new FourGridItem(itemsBean.link, itemsBean.action);
            fourGridItems.add(fourGridItem);
          }
          // The icon grid is row type 2, with one tile per link item.
          multipleItem = new MultipleItem<>(2, fourGridItems);
          multipleItem.headerBean = headerBean;
          multipleItem.metadataBean = metadataBean;
          mDatas.add(multipleItem);
        }
      } else if (StringUtils.equalsIgnoreCase(SectionConst.TEMPLATE_TYPE.VERTICAL.code, section.template)) {
        // 纵向列表 *支持 课程 和 学校
        if (!CollectionUtils.isEmpty(itemsBeanList)) {
          List<DataListVerticalItem> horizontalItems = new ArrayList<>();
          DataListVerticalItem verticalItem;
          // When dataType is neither course nor school, an empty list is still added as a type 3
          // row.
          if (StringUtils.equalsIgnoreCase(SectionConst.DATA_TYPE.COURSE.code, section.dataType)) {
            for (ItemsBean itemsBean : itemsBeanList) {
              courseBean = itemsBean.course;
              // For example, classnumber 12 and curPrice 99 give the texts "12小时" and "￥99". The
              // numeric prices are passed as well as their formatted text.
              verticalItem = new DataListVerticalItem(DataListVerticalItem.DATA_TYPE_COURSE, courseBean.coverpicture2, courseBean.name,
                  courseBean.getClassnumber() + "小时", courseBean.curPrice, "￥" + courseBean.curPrice,
                  courseBean.oldPrice, "￥" + courseBean.oldPrice, courseBean.getBuynum() + "人购买", itemsBean.action);
              horizontalItems.add(verticalItem);
            }
          } else if (StringUtils.equalsIgnoreCase(SectionConst.DATA_TYPE.SCHOOL.code, section.dataType)) {
            for (ItemsBean itemsBean : itemsBeanList) {
              schoolBean = itemsBean.school;
              // School rows leave the four price fields as empty strings and show the address
              // where courses show the buyer count.
              verticalItem = new DataListVerticalItem(DataListVerticalItem.DATA_TYPE_SCHOOL, schoolBean.icon2, schoolBean.name,
                  schoolBean.courseNum + "个课程", "", "", "", "", schoolBean.getAddress(), itemsBean.action);
              horizontalItems.add(verticalItem);
            }
          }
          // The vertical list is row type 3.
          multipleItem = new MultipleItem<>(3, horizontalItems);
          multipleItem.headerBean = headerBean;
          multipleItem.metadataBean = metadataBean;
          mDatas.add(multipleItem);
        }
      } else if (StringUtils.equalsIgnoreCase(SectionConst.TEMPLATE_TYPE.HORIZON.code, section.template)) {
        // 横向列表 *支持 课程 和 学校
        if (!CollectionUtils.isEmpty(itemsBeanList)) {
          List<DataListHorizontalItem> horizontalItems = new ArrayList<>();
          DataListHorizontalItem horizontalItem;
          if (StringUtils.equalsIgnoreCase(SectionConst.DATA_TYPE.COURSE.code, section.dataType)) {
            for (ItemsBean itemsBean : itemsBeanList) {
              courseBean = itemsBean.course;
              horizontalItem =
                  new DataListHorizontalItem(courseBean.coverpicture1, courseBean.name, courseBean.curPrice + "",
                      itemsBean.action);
              horizontalItems.add(horizontalItem);
            }
          } else if (StringUtils.equalsIgnoreCase(SectionConst.DATA_TYPE.SCHOOL.code, section.dataType)) {
            for (ItemsBean itemsBean : itemsBeanList) {
              schoolBean = itemsBean.school;
              horizontalItem = new DataListHorizontalItem(schoolBean.icon1, schoolBean.name,
                  schoolBean.phone + "", itemsBean.action);
              horizontalItems.add(horizontalItem);
            }
          }
          // The horizontal list is row type 4. Course cells show the current price and school
          // cells show the phone number, both turned into text with + "".
          multipleItem = new MultipleItem<>(4, horizontalItems);
          multipleItem.headerBean = headerBean;
          multipleItem.metadataBean = metadataBean;
          mDatas.add(multipleItem);
        }
      } else if (StringUtils.equalsIgnoreCase(SectionConst.TEMPLATE_TYPE.LARGE_SMALL.code, section.template)) {
        // 动态列表 *（一大二小）
        List<OneLargeTwoSmallItem> oneLargeTwoSmallItems = new ArrayList<>();
        OneLargeTwoSmallItem oneLargeTwoSmallItem;
        if (StringUtils.equalsIgnoreCase(SectionConst.DATA_TYPE.COURSE.code, section.dataType)) {
          for (ItemsBean itemsBean : itemsBeanList) {
            courseBean = itemsBean.course;
            oneLargeTwoSmallItem = new OneLargeTwoSmallItem(courseBean.coverpicture1, courseBean.name, itemsBean.action);
            oneLargeTwoSmallItems.add(oneLargeTwoSmallItem);
          }
        } else if (StringUtils.equalsIgnoreCase(SectionConst.DATA_TYPE.SCHOOL.code, section.dataType)) {
          for (ItemsBean itemsBean : itemsBeanList) {
            schoolBean = itemsBean.school;
            oneLargeTwoSmallItem = new OneLargeTwoSmallItem(schoolBean.icon1, schoolBean.name, itemsBean.action);
            oneLargeTwoSmallItems.add(oneLargeTwoSmallItem);
          }
        }
        multipleItem = new MultipleItem<>(6, oneLargeTwoSmallItems);
        multipleItem.headerBean = headerBean;
        multipleItem.metadataBean = metadataBean;
        mDatas.add(multipleItem);
      } else if (StringUtils.equalsIgnoreCase(SectionConst.TEMPLATE_TYPE.MAJOR.code, section.template)) {
        List<MajorItem> majorMinorItems = new ArrayList<>();
        MajorItem majorMinorItem;
        if (StringUtils.equalsIgnoreCase(SectionConst.DATA_TYPE.COURSE.code, section.dataType)) {
          for (ItemsBean itemsBean : itemsBeanList) {
            courseBean = itemsBean.course;
            majorMinorItem =
                new MajorItem(courseBean.coverpicture1, courseBean.name, itemsBean.action);
            majorMinorItems.add(majorMinorItem);
          }
        } else if (StringUtils.equalsIgnoreCase(SectionConst.DATA_TYPE.SCHOOL.code, section.dataType)) {
          for (ItemsBean itemsBean : itemsBeanList) {
            schoolBean = itemsBean.school;
            majorMinorItem = new MajorItem(schoolBean.icon1, schoolBean.name, itemsBean.action);
            majorMinorItems.add(majorMinorItem);
          }
        }
        // The major list is row type 7. Like the large-small template, it is added even when no
        // items matched.
        multipleItem = new MultipleItem<>(7, majorMinorItems);
        multipleItem.headerBean = headerBean;
        multipleItem.metadataBean = metadataBean;
        mDatas.add(multipleItem);
      } else if (StringUtils.equalsIgnoreCase(SectionConst.TEMPLATE_TYPE.TWO_COLUMN.code, section.template)) {
        // 两列卡片 *支持 课程 和 学校
        List<TwoGridItem> twoGridItems = new ArrayList<>();
        TwoGridItem twoGridItem;
        if (StringUtils.equalsIgnoreCase(SectionConst.DATA_TYPE.COURSE.code, section.dataType)) {
          for (ItemsBean itemsBean : itemsBeanList) {
            courseBean = itemsBean.course;
            twoGridItem = new TwoGridItem(courseBean.coverpicture1, courseBean.name, courseBean.curPrice + "",
                metadataBean, itemsBean.action);
            twoGridItems.add(twoGridItem);
          }
        } else if (StringUtils.equalsIgnoreCase(SectionConst.DATA_TYPE.SCHOOL.code, section.dataType)) {
          for (ItemsBean itemsBean : itemsBeanList) {
            schoolBean = itemsBean.school;
            // School cards pass courseNum where course cards pass the price text. Each card also
            // receives the section metadata.
            twoGridItem =
                new TwoGridItem(schoolBean.icon1, schoolBean.name, schoolBean.courseNum, metadataBean, itemsBean.action);
            twoGridItems.add(twoGridItem);
          }
        }
        // The two-column grid is row type 5.
        multipleItem = new MultipleItem<>(5, twoGridItems);
        multipleItem.headerBean = headerBean;
        multipleItem.metadataBean = metadataBean;
        mDatas.add(multipleItem);
      }
    }
    if (isAddEmptyLayout) {
      // The type 99 row goes after all section rows, so it is always last in the list.
      multipleItem = new MultipleItem<>(99);
      mDatas.add(multipleItem);
    }
    if (isRefreshData) {
      // The adapter receives the list only here. Without refresh, only the caller's list object
      // has been changed.
      mAdapter.setNewData(mDatas);
    }
    if (isCache) {
      if (null == gson) {
        gson = new Gson();
      }
      // The whole response is cached, including sections skipped after an invisible one, so the
      // stored JSON can be read back as the same DTO.
      String mainIndexJsonData = gson.toJson(result);
      SPUtil.put(sPKey, mainIndexJsonData);
    }
  }
}
