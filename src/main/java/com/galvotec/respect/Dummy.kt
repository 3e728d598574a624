/*
 * Supplies placeholder data for screens. Two JSON string literals, one of person names and one of
 * company names, are parsed once into arrays. A random contributor record is built from the names
 * array, and photo records in three sizes point to a remote image service keyed by a random
 * number. Everything lives in the companion object, so callers use these functions without an
 * instance, and companion initialization runs the parsing in the init block before any function
 * reads the arrays. Each call draws a fresh Random index from 0 to 29, so results vary between
 * calls.
 */
package com.galvotec.respect

import com.google.gson.Gson
import com.galvotec.respect.donation.Contributor
import com.galvotec.respect.news.News
import com.galvotec.respect.primaryFeatureFeed.Medium
import com.galvotec.respect.primaryFeatureFeed.Original
import com.galvotec.respect.primaryFeatureFeed.Photo
import com.galvotec.respect.primaryFeatureFeed.Small
import com.galvotec.respect.shows.staff.StaffCategory
import com.galvotec.respect.utils.Log
import org.json.JSONArray
import java.util.ArrayList
import java.util.Random

class Dummy {

    companion object {

        /**
         * Raw string literal holding a JSON array of strings. It is parsed into companyJsons when
         * the companion initializes, so it must stay valid JSON or that initialization throws
         * JSONException.
         */
        var company = """[
      "Fuelworks",
      "Krag",
      "Comvex",
      "Zuvy",
      "Interodeo",
      "Geekol",
      "Zinca",
      "Rubadub",
      "Combogene",
      "Premiant",
      "Petigems",
      "Essensia",
      "Digigen",
      "Valpreal",
      "Fitcore",
      "Tropoli",
      "Imageflow",
      "Ziggles",
      "Centice",
      "Zork",
      "Glukgluk",
      "Candecor",
      "Hivedom",
      "Applideck",
      "Aquacine",
      "Deviltoe",
      "Renovize",
      "Kangle",
      "Pyramis",
      "Eventex",
      "Xth",
      "Hotcakes",
      "Talkalot",
      "Blanet",
      "Pharmacon",
      "Ovolo",
      "Zolavo",
      "Omatom",
      "Intradisk",
      "Elentrix",
      "Applica",
      "Geofarm",
      "Inear",
      "Furnafix",
      "Eyewax",
      "Kidgrease",
      "Digiprint",
      "Gleamink",
      "Helixo",
      "Buzzworks",
      "Kog",
      "Orboid",
      "Talendula",
      "Bullzone",
      "Dogspa",
      "Eclipto",
      "Naxdis",
      "Medesign",
      "Genmom",
      "Handshake",
      "Musanpoly",
      "Datagene",
      "Boilicon",
      "Assurity",
      "Plexia",
      "Liquidoc",
      "Kenegy",
      "Kineticut",
      "Memora",
      "Aquazure",
      "Radiantix",
      "Hawkster",
      "Namegen",
      "Daido",
      "Arctiq",
      "Magmina",
      "Fishland",
      "Noralex",
      "Zilladyne",
      "Veraq",
      "Inrt",
      "Ecraze",
      "Assitia",
      "Spacewax",
      "Digigene",
      "Zilidium",
      "Uncorp",
      "Cofine",
      "Enaut",
      "Earthpure",
      "Quility",
      "Snacktion",
      "Xixan",
      "Fangold",
      "Biotica",
      "Trollery",
      "Circum",
      "Geekular",
      "Amril",
      "Voipa"
    ]"""
            /**
             * Outside code can read company, but only the companion can reassign it. Reassigning
             * it later would not refresh companyJsons, which is parsed only once.
             */
            private set

        /**
         * Same format as company. getDummyContributor indexes its parsed form with values up to
         * 29, so this array needs at least 30 entries, which the literal here has.
         */
        var names ="""[
      "Lorraine Ware",
      "Jordan Sparks",
      "Duran Prince",
      "Allyson West",
      "Hurley Stephenson",
      "Amparo Justice",
      "Shannon Salazar",
      "Ernestine Daniel",
      "Catherine Carlson",
      "Norris Mcmillan",
      "Ford Garrison",
      "Sherri Duncan",
      "Miranda Talley",
      "Terra Gaines",
      "Angeline Wilson",
      "Scott Mcfarland",
      "Cash Townsend",
      "Rochelle Burris",
      "Giles Dunn",
      "Francis Owen",
      "Walls Mcdaniel",
      "Katelyn Harmon",
      "Pearlie Britt",
      "Karyn Bray",
      "Cheryl Randall",
      "Carey Mueller",
      "Knight Blackburn",
      "Banks Joseph",
      "Pace Poole",
      "Heidi Hartman",
      "Chelsea Hebert",
      "Salazar Chavez",
      "Sanders Higgins",
      "Katherine Dotson",
      "Petty Grant",
      "Irwin Kidd",
      "Jocelyn Parrish",
      "Constance Robles",
      "Fuller Petty",
      "Leanne Le",
      "Suarez Herring",
      "Roxie Wood",
      "Corine Holmes",
      "Bonner Barber",
      "Louella Langley",
      "Jeanette Hicks",
      "Chandra Jordan",
      "Terry Diaz",
      "Schwartz Cline",
      "Jean Ruiz",
      "Galloway Richmond",
      "Christa Weber",
      "Leona Hayden",
      "Elva Adkins",
      "Danielle Thomas",
      "Kirkland Scott",
      "Shannon Wooten",
      "Sybil Gross",
      "Rosella Sandoval",
      "Robertson Briggs",
      "Felicia Hodges",
      "Krystal Evans",
      "Bertha Hahn",
      "Deloris Levine",
      "Christy Bowen",
      "Nanette Barlow",
      "Riddle Duffy",
      "Elizabeth Solis",
      "Hester Howe",
      "Davenport Bryan",
      "Kinney Head",
      "Murray Farrell",
      "Kasey Snyder",
      "Ronda Bartlett",
      "Mclean Key",
      "Strickland Whitley",
      "Wiggins Acevedo",
      "Humphrey Morin",
      "Tania Frank",
      "Henrietta Rodriquez",
      "Kellie Melendez",
      "Berg Reed",
      "Jewell Baxter",
      "Blair Roman",
      "Hawkins Munoz",
      "Marisa Durham",
      "Parrish Buchanan",
      "Cochran Beasley",
      "Mckenzie Phelps",
      "Geneva Newman",
      "Thornton Bell",
      "Trisha Bowman",
      "Dollie Baldwin",
      "Jacqueline Benjamin",
      "Mari Glover",
      "Malinda Trevino",
      "Linda Tyler",
      "Stanton Mcdonald",
      "Morrow Herman",
      "Gilbert Michael"
    ]"""
            private set

        /**
         * Declared without an initializer, so the init block must assign it before any read.
         */
        val companyJsons: JSONArray
        /**
         * Parsed from names in the init block and read by getDummyContributor.
         */
        val namesJsons: JSONArray

        /**
         * Returns a new, empty mutable list on each call.
         */
        fun getTemStaffCategoryList(): List<StaffCategory> {
            var list= ArrayList<StaffCategory>()
            return list
        }

        fun getDummyContributor():Contributor
        {
            // nextInt(30) yields 0 to 29 inclusive. The same number picks the name and becomes the
            // amount, so 7 gives the name at index 7 and the amount "7".
            val num =Random().nextInt(30)
            val contributor=Contributor()
            contributor.name= namesJsons.getString(num)
            contributor.amount= num.toString()
            // Fixed currency label with a trailing space included. postedOn below is likewise a
            // constant string.
            contributor. currency ="NRP "
            contributor.postedOn ="1558420324576"
            return contributor
        }
        /**
         * Returns a new, empty list on each call.
         */
        fun getDummyNewsList():List<News>
        {
            var listMy = ArrayList<News>()
            return listMy
        }

        fun getTempHeroImage(): Photo {
            // One random index is shared by all three sizes, so every size requests the same
            // picture id.
            val num =Random().nextInt(30)
            val up = "https://picsum.photos/id/"
            val botL ="/200/117"
            val botM ="/400/234"
            val botO ="/800/468"
            // Concatenates the base address, the index and a "/width/height" suffix, so index 5
            // gives base + "5/200/117". The medium and original sizes double each dimension,
            // giving 400x234 and 800x468.
            val uri =up+num+botL
            val uriM =up+num+botM
            val uriO =up+num+botO
            val image = Photo()
            val small: Small = Small()
            small.uri = uri
            // The height and width stored here match the numbers in the URI suffix, so the
            // declared size agrees with the requested one.
            small.height = 117
            small.width = 200
            image.small = small

            val medium =Medium()
            medium.uri = uriM
            medium.height = 234
            medium.width = 400
            image.medium = medium

            val original = Original()
            original.uri = uriO
            original.height = 468
            original.width = 800
            image.original = original
            // Serializes the finished photo with Gson for the debug log before returning it.
            Log.d(javaClass,Gson().toJson(image).toString())
            return image
        }

        /**
         * Calls getTempHeroImage three times, and each call draws its own index, so two or more
         * photos can be the same image when indexes collide.
         */
        fun getTempBannerImageList(): ArrayList<Photo> {
           var  list = ArrayList<Photo>()
            list.add(getTempHeroImage())
            list.add(getTempHeroImage())
            list.add(getTempHeroImage())
            return list
        }

        /**
         * Runs once at companion initialization, after the company and names initializers above,
         * because Kotlin executes property initializers and init blocks in textual order. It fills
         * the two val arrays that every reader of them relies on.
         */
        init {
            company=company
            names=names
            companyJsons =  JSONArray(company)
            namesJsons =  JSONArray(names)
        }
    }
}
