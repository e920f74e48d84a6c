/*
 * Holds a two-level catalogue: a list of titled groups, each with its own list of foods carrying
 * id, name, price, sales count and image URL. Every type here is read-only, and a list getter
 * returns null if its field was never assigned.
 */
package com.brivadex.qm.booking.bean;

import java.util.List;
import java.io.Serializable;

/**
 * Contents of R.raw.food_json: categories, each with its foods.
 */
public class DataResult implements Serializable {
    List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean implements Serializable {
        String title;
        List<FoodListBean> foodList;

        public String getTitle() {
            return title;
        }

        public List<FoodListBean> getFoodList() {
            return foodList;
        }

        public static class FoodListBean implements Serializable {
            String ID;
            String foodName;
            /**
             * foodPrice is a double, like ProduceBean.foodPrice, while the cart beans keep their
             * prices as BigDecimal.
             */
            double foodPrice;
            int salesCount;
            String imageUrl;

            public String getID() {
                return ID;
            }

            public String getFoodName() {
                return foodName;
            }

            public double getFoodPrice() {
                return foodPrice;
            }

            public int getSalesCount() {
                return salesCount;
            }

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
