/*
 * Maps a team, league or country name to the drawable resource id of its logo or flag, or to a
 * generic no-flag image when nothing matches. getFlag keeps no state and walks one long else-if
 * chain, so the first test that matches decides the result and the order of the branches matters.
 * Most branches compare the whole name ignoring case, often with several accepted spellings per
 * branch. A few test for a substring instead, either on the raw name, which keeps case, or on a
 * lower-cased copy. Club sections come first, then league names, more clubs, and countries last.
 */
package com.welsania.mysoccer;

/**
 * Only a static lookup is declared here, so callers use Flags.getFlag without creating an
 * instance.
 */
public class Flags {

	/**
	 * teamName must not be null, because the first branch already calls equalsIgnoreCase on it.
	 * Equality tests ignore case, so "ARSENAL" and "arsenal" both give the arsenal logo, and
	 * aliases share a branch, so "bayern" and "bayern munchen" both give bayern_munchen. The plain
	 * contains tests for "FC Nurnberg", "Bundesliga", "rostock", "duisburg" and "Newcastle"
	 * compare case exactly. "Newcastle United" matches, while "newcastle united" reaches no branch
	 * and gets no_flag.
	 */
	public static int getFlag(String teamName) {
		// Stays no_flag when no branch matches. Names with extra words, such as "Arsenal FC", miss
		// every exact test and can only be caught by a substring test. Order example: "1.
		// Bundesliga" contains the capitalised "Bundesliga" and stops at the early club-section
		// branch with the bundesliga image. "german bundesliga" only matches the later lower-cased
		// test in the league section and gets bundesliga_league.
		int drawable = R.drawable.no_flag;
		/*
		 * Bundesliga logos
		 */
 		if (teamName.equalsIgnoreCase("arminia")) 
 			drawable = R.drawable.arminia;
		else if (teamName.equalsIgnoreCase("bayer"))
			drawable = R.drawable.bayer;
 		else if (teamName.equalsIgnoreCase("bayern munchen") || teamName.equalsIgnoreCase("bayern"))
			drawable = R.drawable.bayern_munchen;
		else if (teamName.equalsIgnoreCase("bochum"))
			drawable = R.drawable.bochum;
		else if (teamName.equalsIgnoreCase("borussia m"))
			drawable = R.drawable.borussia_m;
		else if (teamName.equalsIgnoreCase("eintracht"))
			drawable = R.drawable.eintracht;
		else if (teamName.equalsIgnoreCase("energie"))
			drawable = R.drawable.energie;
		else if (teamName.equalsIgnoreCase("hamburger") || teamName.equalsIgnoreCase("hamburg"))
			drawable = R.drawable.hamburger;
		else if (teamName.equalsIgnoreCase("hannover"))
			drawable = R.drawable.hannover;
		else if (teamName.equalsIgnoreCase("karlsruher"))
			drawable = R.drawable.karlsruher;
		else if (teamName.equalsIgnoreCase("schalke 04") || teamName.equalsIgnoreCase("schalke"))
			drawable = R.drawable.schalke_04;
		else if (teamName.equalsIgnoreCase("stuttgart"))
			drawable = R.drawable.stuttgart;
		else if (teamName.equalsIgnoreCase("werder") || teamName.equalsIgnoreCase("werder bremen") || teamName.equalsIgnoreCase("bremen"))
			drawable = R.drawable.werder;
		else if (teamName.equalsIgnoreCase("wolfsburg"))
			drawable = R.drawable.wolfsburg;
		else if (teamName.contains("FC Nurnberg") || teamName.equalsIgnoreCase("nurnberg"))
 			drawable = R.drawable.fc_nurnberg;
		else if (teamName.contains("Bundesliga"))
 			drawable = R.drawable.bundesliga;
		else if (teamName.contains("rostock"))
 			drawable = R.drawable.handa_rostock;
		else if (teamName.contains("duisburg"))
 			drawable = R.drawable.msv_duisburg;

		/*
		 * Premier league logos
		 */
		else if (teamName.equalsIgnoreCase("arsenal"))
 			drawable = R.drawable.arsenal;
		else if (teamName.equalsIgnoreCase("aston villa"))
			drawable = R.drawable.aston_villa;
		else if (teamName.equalsIgnoreCase("birmingham city") || teamName.equalsIgnoreCase("birmingham"))
			drawable = R.drawable.birmingham_city;
		else if (teamName.equalsIgnoreCase("blackburn"))
			drawable = R.drawable.blackburn;
		else if (teamName.equalsIgnoreCase("bolton"))
			drawable = R.drawable.bolton;
		else if (teamName.equalsIgnoreCase("burnley"))
			drawable = R.drawable.burnley;
		else if (teamName.equalsIgnoreCase("chelsea"))
			drawable = R.drawable.chelsea;
		else if (teamName.equalsIgnoreCase("everton"))
			drawable = R.drawable.everton;
		else if (teamName.equalsIgnoreCase("fulham"))
			drawable = R.drawable.fulham;
		else if (teamName.equalsIgnoreCase("hull city") || teamName.equalsIgnoreCase("hull"))
			drawable = R.drawable.hull_city;
		else if (teamName.equalsIgnoreCase("liverpool"))
			drawable = R.drawable.liverpool;
		else if (teamName.equalsIgnoreCase("manchester city") || teamName.equalsIgnoreCase("man. city"))
			drawable = R.drawable.manchester_city;
		else if (teamName.equalsIgnoreCase("Manchester United") || teamName.equalsIgnoreCase("man. united"))
			drawable = R.drawable.manchester_utd;
		else if (teamName.equalsIgnoreCase("portsmouth"))
			drawable = R.drawable.portsmouth;
		else if (teamName.equalsIgnoreCase("stoke city") || teamName.equalsIgnoreCase("stoke"))
			drawable = R.drawable.stoke_city;
		else if (teamName.equalsIgnoreCase("sunderland afc") || teamName.equalsIgnoreCase("sunderland"))
			drawable = R.drawable.sunderland_afc;
		else if (teamName.equalsIgnoreCase("tottenham hotspur") || teamName.equalsIgnoreCase("tottenham"))
			drawable = R.drawable.tottenham_hotspur;
		else if (teamName.equalsIgnoreCase("westham_utd") || teamName.equalsIgnoreCase("west ham"))
			drawable= R.drawable.westham_utd;
		else if (teamName.equalsIgnoreCase("wigan athletic") || teamName.equalsIgnoreCase("wigan"))
			drawable = R.drawable.wigan_athletic;
		else if (teamName.equalsIgnoreCase("wolves"))
			drawable = R.drawable.wolves;
		
		/*
		 * La Liga logos
		 */
		else if (teamName.equalsIgnoreCase("almeria"))
			drawable = R.drawable.almeria;
		else if (teamName.equalsIgnoreCase("athletic bilbao") || teamName.equalsIgnoreCase("athletic"))
			drawable = R.drawable.athletic_bilbao;
		else if (teamName.equalsIgnoreCase("atletico madrid") || teamName.equalsIgnoreCase("atletico"))
			drawable = R.drawable.atletico_madrid;
		else if (teamName.equalsIgnoreCase("barcelona"))
			drawable = R.drawable.barcelona;
		else if (teamName.equalsIgnoreCase("betis"))
			drawable = R.drawable.betis;
		else if (teamName.equalsIgnoreCase("deportivo"))
			drawable = R.drawable.deportivo;
		else if (teamName.equalsIgnoreCase("espanyol"))
			drawable = R.drawable.espanyol;
		else if (teamName.equalsIgnoreCase("getafe"))
			drawable = R.drawable.getafe;
		else if (teamName.equalsIgnoreCase("levante"))
 			drawable = R.drawable.levante;
 		else if (teamName.equalsIgnoreCase("mallorca"))
			drawable = R.drawable.mallorca;
		else if (teamName.equalsIgnoreCase("osasuna"))
			drawable = R.drawable.osasuna;
		else if (teamName.equalsIgnoreCase("racing"))
			drawable = R.drawable.racing;
		else if (teamName.equalsIgnoreCase("real madrid"))
 			drawable = R.drawable.real_madrid;
		else if (teamName.equalsIgnoreCase("real murcia"))
 			drawable = R.drawable.real_murcia;
		else if (teamName.equalsIgnoreCase("real valladolid") || teamName.equalsIgnoreCase("valladolid"))
 			drawable = R.drawable.real_valladolid;
 		else if (teamName.equalsIgnoreCase("recreativo"))
			drawable = R.drawable.recreativo;
 		else if (teamName.equalsIgnoreCase("sevilla"))
			drawable = R.drawable.sevilla;
		else if (teamName.equalsIgnoreCase("valencia"))
			drawable = R.drawable.valencia;
		else if (teamName.equalsIgnoreCase("villarreal"))
			drawable = R.drawable.villarreal;
		else if (teamName.equalsIgnoreCase("zaragoza"))
			drawable = R.drawable.zaragoza;
		
		/*
		 * Ligue 1 logos
		 */
		else if (teamName.equalsIgnoreCase("aj auxerre") || teamName.equalsIgnoreCase("auxerre"))
			drawable = R.drawable.aj_auxerre;
		else if (teamName.equalsIgnoreCase("bordeaux"))
			drawable = R.drawable.bordeaux;
		else if (teamName.equalsIgnoreCase("fc lorient"))
			drawable = R.drawable.fc_lorient;
		else if (teamName.equalsIgnoreCase("fc metz"))
			drawable = R.drawable.fc_metz;
		else if (teamName.equalsIgnoreCase("le mans"))
			drawable = R.drawable.le_mans;
 		else if (teamName.equalsIgnoreCase("lens"))
 			drawable = R.drawable.lens;
 		else if (teamName.equalsIgnoreCase("lille"))
 			drawable = R.drawable.lille;
 		else if (teamName.equalsIgnoreCase("monaco"))
 			drawable = R.drawable.monaco;
 		else if  (teamName.equalsIgnoreCase("nancy lorraine") || teamName.equalsIgnoreCase("nancy"))
 			drawable = R.drawable.nancy_lorraine;
 		else if  (teamName.equalsIgnoreCase("ogc nice") || teamName.equalsIgnoreCase("nice"))
 			drawable = R.drawable.ogc_nice;
 		else if (teamName.equalsIgnoreCase("olympique de marseille") || teamName.equalsIgnoreCase("olympique marseille") || teamName.equalsIgnoreCase("marseille"))
 			drawable = R.drawable.olympique_de_marseille;
 		else if (teamName.equalsIgnoreCase("olympique lyonnais") || teamName.equalsIgnoreCase("lyon"))
 			drawable = R.drawable.olympique_lyonnais;
		else if  (teamName.equalsIgnoreCase("paris saint-germain") || teamName.equalsIgnoreCase("psg"))
 			drawable = R.drawable.paris_saint_germain;
		else if (teamName.equalsIgnoreCase("saint-etienne") || teamName.equalsIgnoreCase("st-etienne"))
 			drawable = R.drawable.saint_etienne;
 		else if  (teamName.equalsIgnoreCase("sm caen"))
 			drawable = R.drawable.sm_caen;
		else if  (teamName.equalsIgnoreCase("stade rennais fc") || teamName.equalsIgnoreCase("rennes"))
 			drawable = R.drawable.stade_rennais_fc;
 		else if  (teamName.equalsIgnoreCase("stragbourg"))
 			drawable = R.drawable.stragbourg;
 		else if  (teamName.equalsIgnoreCase("toulouse fc") || teamName.equalsIgnoreCase("toulouse"))
 			drawable = R.drawable.toulouse_fc;
 		else if  (teamName.equalsIgnoreCase("valenciennes fc") || teamName.equalsIgnoreCase("valenciennes"))
 			drawable = R.drawable.valenciennes_fc;
 		
 		/*
		 * Other club logos
		 */
 		else if (teamName.equalsIgnoreCase("bologna"))
 			drawable = R.drawable.bologna;
 		else if (teamName.equalsIgnoreCase("Borussia D"))
 			drawable = R.drawable.borussia_d;
 		else if (teamName.equalsIgnoreCase("Chievo"))
 			drawable = R.drawable.chievo;
 		else if (teamName.equalsIgnoreCase("FC Nantes"))
 			drawable = R.drawable.fc_nantes;
 		else if (teamName.equalsIgnoreCase("FC Sochaux") || teamName.equalsIgnoreCase("Sochaux"))
 			drawable = R.drawable.fc_sochaux;
 		else if (teamName.equalsIgnoreCase("Grenoble"))
 			drawable = R.drawable.grenoble;
 		else if (teamName.equalsIgnoreCase("Havre AC"))
 			drawable = R.drawable.havre_ac;
 		else if (teamName.equalsIgnoreCase("Hertha") || teamName.equalsIgnoreCase("Hertha Berlin"))
 			drawable = R.drawable.hertha;
 		else if (teamName.equalsIgnoreCase("Hoffenheim"))
 			drawable = R.drawable.hoffenheim;
 		else if (teamName.equalsIgnoreCase("Koln"))
 			drawable = R.drawable.koln;
 		else if (teamName.equalsIgnoreCase("Lecce"))
 			drawable = R.drawable.lecce;
 		else if (teamName.equalsIgnoreCase("Malaga"))
 			drawable = R.drawable.malaga;
 		else if (teamName.equalsIgnoreCase("Middlesbrough"))
 			drawable = R.drawable.middlesbrough;
 		else if (teamName.contains("Newcastle U") || teamName.contains("Newcastle"))
 			drawable = R.drawable.newcastle_utd;
 		else if (teamName.equalsIgnoreCase("Numancia"))
 			drawable = R.drawable.numancia;
 		else if (teamName.equalsIgnoreCase("Real Sporting"))
 			drawable = R.drawable.real_sporting;
 		else if (teamName.equalsIgnoreCase("West Bromwich"))
 			drawable = R.drawable.west_bromwich;
 		/*
		 * Serie A logos
		 */
 		else if (teamName.equalsIgnoreCase("ac milan") || teamName.equalsIgnoreCase("milan"))
 			drawable = R.drawable.ac_milan;
 		else if (teamName.equalsIgnoreCase("atalanta")) 
 			drawable = R.drawable.atalanta;
		else if (teamName.equalsIgnoreCase("cagliary") || teamName.equalsIgnoreCase("cagliari")) 
 			drawable = R.drawable.cagliary;
		else if (teamName.equalsIgnoreCase("catania"))
 			drawable = R.drawable.catania;
		else if (teamName.equalsIgnoreCase("empoli"))
 			drawable = R.drawable.empoli;
		else if (teamName.equalsIgnoreCase("fiorentina"))
 			drawable = R.drawable.fiorentina;
		else if (teamName.equalsIgnoreCase("genoa"))
 			drawable = R.drawable.genoa;
		else if (teamName.equalsIgnoreCase("inter") || teamName.equalsIgnoreCase("internazionale"))
 			drawable = R.drawable.inter;
		else if (teamName.equalsIgnoreCase("juventus"))
 			drawable = R.drawable.juventus;
		else if (teamName.equalsIgnoreCase("lazio"))
 			drawable = R.drawable.lazio;
		else if (teamName.equalsIgnoreCase("livorno"))
 			drawable = R.drawable.livorno;
		else if (teamName.equalsIgnoreCase("napoli"))
 			drawable = R.drawable.napoli;
		else if (teamName.equalsIgnoreCase("palermo"))
 			drawable = R.drawable.palermo;
		else if (teamName.equalsIgnoreCase("parma"))
 			drawable = R.drawable.parma;
		else if (teamName.equalsIgnoreCase("regina"))
 			drawable = R.drawable.regina;
		else if (teamName.equalsIgnoreCase("roma") || teamName.equalsIgnoreCase("as roma"))
 			drawable = R.drawable.roma;
		else if (teamName.equalsIgnoreCase("sampdoria"))
 			drawable = R.drawable.sampdoria;
		else if (teamName.equalsIgnoreCase("siena"))
 			drawable = R.drawable.siena;
		else if (teamName.equalsIgnoreCase("torino"))
 			drawable = R.drawable.torino;
		else if (teamName.equalsIgnoreCase("udinese"))
 			drawable = R.drawable.udinese;
		/*
		 * Eredivisie logos
		 */
		else if (teamName.equalsIgnoreCase("heerenveen"))
 			drawable = R.drawable.heerenveen;
		else if (teamName.equalsIgnoreCase("roda"))
 			drawable = R.drawable.roda;
		else if (teamName.equalsIgnoreCase("heracles"))
 			drawable = R.drawable.heracles;
		else if (teamName.equalsIgnoreCase("az alkmaar"))
 			drawable = R.drawable.az_alkmaar;
		else if (teamName.equalsIgnoreCase("Willem II"))
 			drawable = R.drawable.willem_ii;
		else if (teamName.equalsIgnoreCase("Sparta"))
 			drawable = R.drawable.sparta;
		else if (teamName.equalsIgnoreCase("Twente"))
 			drawable = R.drawable.twente;
		else if (teamName.equalsIgnoreCase("Waalwijk"))
 			drawable = R.drawable.waalwijk;
		else if (teamName.equalsIgnoreCase("Utrecht"))
 			drawable = R.drawable.utrecht;
		else if (teamName.equalsIgnoreCase("psv"))
 			drawable = R.drawable.psv;
		else if (teamName.equalsIgnoreCase("vvv"))
 			drawable = R.drawable.vvv;
		else if (teamName.equalsIgnoreCase("Groningen"))
 			drawable = R.drawable.groningen;
		else if (teamName.equalsIgnoreCase("Ajax"))
 			drawable = R.drawable.ajax;
		else if (teamName.equalsIgnoreCase("Den Haag"))
 			drawable = R.drawable.den_haag;
		else if (teamName.equalsIgnoreCase("NAC"))
 			drawable = R.drawable.nac;
		else if (teamName.equalsIgnoreCase("Feyenoord"))
 			drawable = R.drawable.feyenoord;
		else if (teamName.equalsIgnoreCase("nec"))
 			drawable = R.drawable.nec;
		else if (teamName.equalsIgnoreCase("Vitesse"))
 			drawable = R.drawable.vitesse;
		
		/*
		 * Leagues      
		 */
		else if (teamName.toLowerCase().contains("champions"))
 			drawable = R.drawable.champions_league;
		else if (teamName.toLowerCase().contains("europa"))
 			drawable = R.drawable.europa_league;
		else if (teamName.toLowerCase().contains("england") && !teamName.equalsIgnoreCase("England"))
 			drawable = R.drawable.england_league;
		else if (teamName.toLowerCase().contains("bundesliga"))
 			drawable = R.drawable.bundesliga_league;
		else if (teamName.toLowerCase().contains("serie"))
 			drawable = R.drawable.serie_league;
		else if (teamName.toLowerCase().contains("spain") && !teamName.equalsIgnoreCase("Spain"))
 			drawable = R.drawable.spain_league;
		else if (teamName.toLowerCase().contains("france") && !teamName.equalsIgnoreCase("France"))
			drawable = R.drawable.france_league;
		else if (teamName.toLowerCase().contains("eredivisie"))
			drawable = R.drawable.eredivisie_league;
		
		/*
		 * Championship logos 
		 */
		else if (teamName.equalsIgnoreCase("Barnsley"))
 			drawable = R.drawable.barnsley;
		else if (teamName.equalsIgnoreCase("Blackpool"))
 			drawable = R.drawable.blackpool;
		else if (teamName.equalsIgnoreCase("Bristol City"))
 			drawable = R.drawable.bristol_city;
		else if (teamName.equalsIgnoreCase("Cardiff"))
 			drawable = R.drawable.cardiff;
		else if (teamName.equalsIgnoreCase("Crystal Palace"))
 			drawable = R.drawable.crystal_palace;
		else if (teamName.equalsIgnoreCase("Derby"))
 			drawable = R.drawable.derby_county;
		else if (teamName.equalsIgnoreCase("Doncaster"))
 			drawable = R.drawable.doncaster_rovers;
		else if (teamName.equalsIgnoreCase("Ipswich"))
 			drawable = R.drawable.ipswich_town;
		else if (teamName.equalsIgnoreCase("Leicester"))
 			drawable = R.drawable.leicester_city;
		else if (teamName.equalsIgnoreCase("Nottm Forest"))
 			drawable = R.drawable.nottingham_forest;
		else if (teamName.equalsIgnoreCase("Peterborough"))
 			drawable = R.drawable.peterborough;
		else if (teamName.equalsIgnoreCase("Plymouth"))
 			drawable = R.drawable.plymouth_argyle;
		else if (teamName.equalsIgnoreCase("Preston"))
 			drawable = R.drawable.preston_north_end;
		else if (teamName.equalsIgnoreCase("QPR"))
 			drawable = R.drawable.queens_park_rangers;
		else if (teamName.equalsIgnoreCase("Reading"))
 			drawable = R.drawable.reading;
		else if (teamName.equalsIgnoreCase("Scunthorpe"))
 			drawable = R.drawable.scunthorpe_united;
		else if (teamName.equalsIgnoreCase("Sheffield Utd"))
 			drawable = R.drawable.sheffield_united;
		else if (teamName.equalsIgnoreCase("Sheffield Wed"))
 			drawable = R.drawable.sheffield_wednesday;
		else if (teamName.equalsIgnoreCase("Swansea"))
 			drawable = R.drawable.swansea_city;
		else if (teamName.equalsIgnoreCase("Watford"))
 			drawable = R.drawable.watford;
		else if (teamName.equalsIgnoreCase("West Brom"))
 			drawable = R.drawable.west_bromwich_albion;
		
		/*
		 * Countries
		 */
		else if (teamName.equalsIgnoreCase("Algeria"))
 			drawable = R.drawable.algeria;
		else if (teamName.equalsIgnoreCase("Argentina"))
 			drawable = R.drawable.argentina;
		else if (teamName.equalsIgnoreCase("Australia"))
 			drawable = R.drawable.australia;
		else if (teamName.equalsIgnoreCase("Brazil"))
 			drawable = R.drawable.brazil;
		else if (teamName.equalsIgnoreCase("Cameroon"))
 			drawable = R.drawable.cameroon;
		else if (teamName.equalsIgnoreCase("Chile"))
			drawable = R.drawable.chile;
		else if (teamName.toLowerCase().contains("ivoire"))
 			drawable = R.drawable.cote_d_ivoire;
		else if (teamName.equalsIgnoreCase("Denmark"))
 			drawable = R.drawable.denmark;
		else if (teamName.equalsIgnoreCase("England"))
 			drawable = R.drawable.england;
		else if (teamName.equalsIgnoreCase("France"))
 			drawable = R.drawable.france;
		else if (teamName.equalsIgnoreCase("Germany"))
 			drawable = R.drawable.germany;
		else if (teamName.equalsIgnoreCase("Ghana"))
 			drawable = R.drawable.ghana;
		else if (teamName.equalsIgnoreCase("Greece"))
 			drawable = R.drawable.greece;
		else if (teamName.equalsIgnoreCase("Honduras"))
 			drawable = R.drawable.honduras;
		else if (teamName.equalsIgnoreCase("Italy"))
 			drawable = R.drawable.italy;
		else if (teamName.equalsIgnoreCase("Japan"))
 			drawable = R.drawable.japan;
		else if (teamName.equalsIgnoreCase("Mexico"))
 			drawable = R.drawable.mexico;
		else if (teamName.equalsIgnoreCase("Netherlands"))
 			drawable = R.drawable.netherlands;
		else if (teamName.equalsIgnoreCase("New Zealand"))
 			drawable = R.drawable.newzealand;
		else if (teamName.equalsIgnoreCase("Nigeria"))
 			drawable = R.drawable.nigeria;
		else if (teamName.equalsIgnoreCase("North Korea"))
 			drawable = R.drawable.north_korea;
		else if (teamName.equalsIgnoreCase("Paraguay"))
 			drawable = R.drawable.paraguay;
		else if (teamName.equalsIgnoreCase("Portugal"))
 			drawable = R.drawable.portugal;
		else if (teamName.equalsIgnoreCase("Serbia"))
 			drawable = R.drawable.serbia;
		else if (teamName.equalsIgnoreCase("Slovakia"))
 			drawable = R.drawable.slovakia;
		else if (teamName.equalsIgnoreCase("Slovenia"))
 			drawable = R.drawable.slovenia;
		else if (teamName.equalsIgnoreCase("South Africa"))
 			drawable = R.drawable.south_africa;
		else if (teamName.equalsIgnoreCase("South Korea"))
 			drawable = R.drawable.south_korea;
		else if (teamName.equalsIgnoreCase("Spain"))
 			drawable = R.drawable.spain;
		else if (teamName.equalsIgnoreCase("Switzerland"))
 			drawable = R.drawable.switzerland;
		else if (teamName.equalsIgnoreCase("USA"))
 			drawable = R.drawable.usa;
		else if (teamName.equalsIgnoreCase("Uruguay"))
 			drawable = R.drawable.uruguay;
		// Country checks come after the league checks. The league tests for "england", "spain" and
		// "france" exclude the bare country name, so "England" falls through to the england flag,
		// while "England Premier League" stops earlier at england_league. A name containing both
		// "champions" and "england" gets champions_league, because that test comes first.
		// Spellings such as "Cote d'Ivoire" are caught by the lower-cased "ivoire" substring test
		// rather than an exact match.
		return drawable;
	}
}
