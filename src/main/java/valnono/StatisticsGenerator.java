package valnono;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JFileChooser;

public final class StatisticsGenerator {


	private int indexJugada = 0;
	private SGGoGame juego;

	private final int tamanioTablero;
	
	private ArrayList<Integer> historico = new ArrayList<Integer>();
	private ArrayList<Double> historicoBlancas = new ArrayList<Double>();
	private ArrayList<Double> historicoNegras = new ArrayList<Double>();

	private Board tablero;
	private Board sigTablero;
	private IsingMatrix ising;
	private VectorLiberties vectorLib;
	private VectorStoneValues vectorX;


	//Parametros de la grafica de ising, para cambiar pesos
	private double mu0;
	private double mu1;
	private double mu2;
	
	private File directorio;
	private String salida;
	final JFileChooser fc = new JFileChooser();
	
	/**
	 * All the work happens in the constructor. The boards and vectors must exist before
	 * cargarPartida, because it clears the boards. directorio must be set before correrPartida,
	 * because the output files are written beside the input file.
	 */
	public StatisticsGenerator(int tamanio, double mu0, double mu1, double mu2, String entrada, String salida)
	{
		tamanioTablero = tamanio;
		this.mu0 = mu0;
		this.mu1 = mu1;
		this.mu2 = mu2;
		this.salida = salida;
		
		tablero = new Board(tamanioTablero, tamanioTablero, Board.JUEGO_GO);
		sigTablero = new Board(tamanioTablero, tamanioTablero, Board.JUEGO_GO);
		ising = new IsingMatrix(tamanioTablero, tamanioTablero);
		vectorX = new VectorStoneValues(tamanioTablero);
		vectorLib = new VectorLiberties(tamanioTablero);
		
		directorio = new File(entrada);
		
		cargarPartida(directorio);
		
		correrPartida();
		
	}

	//Returns true if there is another move, or false if this was the last move
	public boolean setSiguienteJugada() {
		
		boolean next = true;

		try {
			
			//Sacamos la jugada actual
			SGGoMove jugada = juego.getJugadas().get(indexJugada);

			// A pass (an empty value, or an off-board point such as tt) places no stone
			if (jugada.getX() >= 0 && jugada.getX() < tamanioTablero && jugada.getY() >= 0 && jugada.getY() < tamanioTablero) {
				if (jugada.getColor() == SGGoParser.NEGRO) {
					tablero.getCasilla(jugada.getX(), jugada.getY()).setJugador(PlayerBD.GO_FICHA_NEGRA);
				} else {
					tablero.getCasilla(jugada.getX(), jugada.getY()).setJugador(PlayerBD.GO_FICHA_BLANCA);
				}
				// Se remueven las piedras sin libertades!
				removerPiedrasCapturadas(jugada.getColor());
			}
				indexJugada++;
		}catch (Exception e) { // Al usar la excepcion se que ya se acabo el juego
			indexJugada = 0;
			next = false;
		} 
		
		return next;
	}
	
	//Ejecuta toda la partida y escribe las energias de cada jugada
	public void correrPartida() {
		
		// A null game writes nothing. A game with no moves writes only the headers, because the
		// first setSiguienteJugada call returns false.
		if(juego != null)
		{
			DecimalFormat df = new DecimalFormat("#.####");
			// Keeps up to four decimals, rounded toward positive infinity: 1.23451 becomes 1.2346
			// and -1.23451 becomes -1.2345.
			df.setRoundingMode(RoundingMode.CEILING);
			
			//Write the headers of the files with the _energies and _tactics endings in the directory of the input
			escribeSalidatxt("move	black_energy	white_energy	total_energy", salida+"_energies");
			escribeSalidatxt("move	connection	eye	net	ladder	invasion	reduction	simple_liberty", salida+"_tactics");
			
			boolean next = setSiguienteJugada();
			//Ejecutar todas las jugadas en el tablero actual
			while(next)
			{
				String salidaEnergias = "";
				// indexJugada was already advanced past the applied move, so rows are numbered
				// from 1.
				salidaEnergias += indexJugada+"	";
				
				// procesarTablero also appends the tactics row, so both files get one row per move
				// in the same order.
				EnergiesContainer contEnergias = procesarTablero();
				salidaEnergias += df.format(contEnergias.getEnergia_negras())+"	";
				salidaEnergias += df.format(contEnergias.getEnergia_blancas())+"	";
				salidaEnergias += df.format(contEnergias.getEnergia_total());

				escribeSalidatxt(salidaEnergias, salida+"_energies");
				
				next = setSiguienteJugada();
			}

			System.out.println("Game proccesed succesfully");
		}
	}

	public void reiniciarTablero() {

		for (int x = 0; x < tablero.getAncho(); x++) {
			for (int y = 0; y < tablero.getAlto(); y++) {
				tablero.getCasilla(x, y).setJugador(PlayerBD.GO_FICHA_VACIA);
				sigTablero.getCasilla(x, y).setJugador(PlayerBD.GO_FICHA_VACIA);
			}
		}
		
	}
	
    //Method to remove dead stones from the current board state
    public void removerPiedrasCapturadas(int colorJugada) {
    	// tableroTemp[x][y] holds the cell getCasilla(y, x), so the array is the transpose of the
    	// board's own indexing. This only fits because the board is square.
    	int[][] tableroTemp = new int[tamanioTablero][tamanioTablero]; //Array temporal con el estado del tablero
    	for (int x = 0; x < tablero.getAncho(); x++) {
    		for (int y = 0; y < tablero.getAlto(); y++) {
    			int jugador = (int) tablero.getCasilla(y, x).getJugador();
    			if (jugador == PlayerBD.GO_FICHA_BLANCA) {
    				tableroTemp[x][y] = BoardProccesor.ETIQUETA_BLANCO;
    			} else if (jugador == PlayerBD.GO_FICHA_NEGRA) {
    			    tableroTemp[x][y] = BoardProccesor.ETIQUETA_NEGRO;
    			} else if (jugador == PlayerBD.GO_FICHA_VACIA) {
    			    tableroTemp[x][y] = BoardProccesor.ETIQUETA_ESPACIO;
    			}
    		}
    	}
    	
    	//Generate the cfg Board for the current state
		BoardProccesor procesadorTablero = new BoardProccesor(tableroTemp, tamanioTablero);
		procesadorTablero.leerGrafo();
		
		CFG cfg = CFG.generarCFG(procesadorTablero.getPiedrasCompuestas(), procesadorTablero.getLibertadesEspeciales() );
		
    	// The mover's own group is only removed when the move captures nothing (suicide)
    	int colorPropio = colorJugada == SGGoParser.NEGRO ? CFGNode.COLOR_NEGRO : CFGNode.COLOR_BLANCO;
    	boolean captura = false;
    	for(CFGNode nodo : cfg.getNodos()) {
    		captura |= nodo.getLibertades() == 0 && nodo.getColor() != colorPropio;
    	}
    	
        //This goes throw all the CFGNodes to check the liberties of each, 
        //if a Node has 0 liberties then his stones are removed from the board
    	for(CFGNode nodo : cfg.getNodos()) {
    		if(nodo.getLibertades() == 0 && (nodo.getColor() != colorPropio || !captura)) {
    			for(Point punto : nodo.getUbicacionPiedras()) {
    				tablero.getCasilla(punto.getX(), punto.getY()).setJugador(PlayerBD.GO_FICHA_VACIA);
    			}
    		}
    	}
    }

	/**
	 * A missing or empty game is only reported. The boards are still reset, and correrPartida then
	 * deals with the null or empty game.
	 */
	public void cargarPartida(File gamefile) {

		juego = SGGoParser.getJuegoGo(gamefile.getPath());
		
		//Validar lo que se recibio
		if(juego == null || juego.getJugadas().isEmpty())
		{
			System.out.println("Input file must be in sgf format");
		}
		
		reiniciarTodo();
	}

	public EnergiesContainer procesarTablero() {

		int[][] tablerotemp = new int[tamanioTablero][tamanioTablero]; //Array temporal con el estado del tablero
		for (int x = 0; x < tablero.getAncho(); x++) {
			for (int y = 0; y < tablero.getAlto(); y++) {
				int jugador = (int) tablero.getCasilla(y, x).getJugador();
				if (jugador == PlayerBD.GO_FICHA_BLANCA) {
					tablerotemp[x][y] = BoardProccesor.ETIQUETA_BLANCO;
				} else if (jugador == PlayerBD.GO_FICHA_NEGRA) {
				    tablerotemp[x][y] = BoardProccesor.ETIQUETA_NEGRO;
				} else if (jugador == PlayerBD.GO_FICHA_VACIA) {
					tablerotemp[x][y] = BoardProccesor.ETIQUETA_ESPACIO;
				}
			}
		}

		//Genera cfg a partir de los vectores recibidos
		BoardProccesor procesadorTablero = new BoardProccesor(tablerotemp, tamanioTablero);
		procesadorTablero.leerGrafo();
		
		CFG cfg = CFG.generarCFG(procesadorTablero.getPiedrasCompuestas(), procesadorTablero.getLibertadesEspeciales() );
		
		//Write the tactics to tactics file
		int total_conexion = 0;
		int total_ojo = 0;
		int total_red = 0;
		int total_escalera = 0;
		int total_invasion = 0;
		int total_reduccion = 0;
		int total_libertad_simple = 0;
		
		//This goes throw all the edges to check the tactic they represent, incrementing the coresponding variable
    	for(CFGNode nodo : cfg.getNodos()) {
    		for(CFGEdge arista : nodo.getAristas()) {
    			Tactic tactica = arista.getTactica();
    			
    			// Counts every edge in every node's list under its tactic.
    			switch(tactica) {
    			case CONEXION: 
    				total_conexion++;
    				break;
    			case OJO:
    				total_ojo++;
    				break;
    			case RED:
    				total_red++;
    				break;
    			case ESCALERA:
    				total_escalera++;
    				break;
    			case INVASION:
    				total_invasion++;
    				break;
    			case REDUCCION:
    				total_reduccion++;
    			    break;
    			case LIBERTAD_SIMPLE:
    				total_libertad_simple++;
    		        break;
    			default:
    				break;
    			}
    		}
    	}
    	
    	//Convert to tab delimited format and write to file
    	String salidaTacticas = "";

		salidaTacticas += indexJugada+"	";
		salidaTacticas += total_conexion+"	";
		salidaTacticas += total_ojo+"	";
		salidaTacticas += total_red+"	";
		salidaTacticas += total_escalera+"	";
		salidaTacticas += total_invasion+"	";
		salidaTacticas += total_reduccion+"	";
		salidaTacticas += total_libertad_simple;
    	
    	escribeSalidatxt(salidaTacticas, salida+"_tactics");
    	
		
    	// ising, vectorX and vectorLib must all be refreshed from this same cfg, because index x
    	// in each refers to position x in cfg.getNodos().
    	int tamanio = cfg.getNodos().size();
    	
		//Actualizar el tamaño de la matriz en base al tamaño del CFGboard
		ising.actualizar(cfg);
		vectorX.actualizar(cfg);
		vectorLib.actualizar(cfg);

		// Recorre todos los vertices para calcular sus energias
		double valor_negras = 0;
		double valor_blancas = 0;
		
		for (int x = 0; x < tamanio; x++) {
			double valor = 0;
			// Obtener el vertice de cfg segun el parametro actual x
			CFGNode nodo = cfg.getNodos().get(x);
			double mu = 1.0;
			
			for (int y = 0; y < tamanio; y++) {
				// The factor of -0.5 halves the pair sum, because the loop visits both (x, y) and
				// (y, x).
				valor += -.5 * ( vectorX.getValor(x) * vectorX.getValor(y) * ising.getValor(x, y) );
			}

			// Example: a stone value of -3, 2 liberties and a coupling of 1 only on the diagonal
			// give -0.5*9 - 1*2*3 = -10.5.
			valor -= mu * vectorLib.getValor(x) * Math.abs( vectorX.getValor(x) );
			
			// COLOR_NEGRO counts as black; every other color value is added to white.
			if(nodo.getColor() == CFGNode.COLOR_NEGRO) { //Es negro
			// Each partial sum is rounded to float precision before being stored back in the
			// double.
			valor_negras = (float) (valor_negras + valor);
			}else { //Es blanco
			valor_blancas = (float) (valor_blancas + valor);
			}
		}
		
		double valor_total = valor_negras+valor_blancas;
		return new EnergiesContainer(valor_blancas, valor_negras, valor_total);
	}
	
	/**
	 * Appends one line to archivo.txt in the input file's directory. A write error is printed and
	 * the line is skipped; a failure while closing is ignored.
	 */
	public void escribeSalidatxt(String salida, String archivo) {
		BufferedWriter writer = null;
    	
    	try {
    		String directorio = this.directorio.getAbsoluteFile().getParent() + File.separator + archivo+".txt";
    		writer = new BufferedWriter(new FileWriter(directorio,true));
			//Linea a escribir a partir de istanciación
			writer.write(salida);
			writer.newLine();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
			//Cierre del Buffer
			writer.close();
			} catch (Exception e) {
			}
		}
	}
	
	public void reiniciarTodo() {
		reiniciarTablero();
		indexJugada = 0;
	}

}
